/*
 * Handles throttled clicks anywhere on the banner row. It gives the listener the post at the text
 * switcher's current position, so the click follows whichever title is on screen. That index lines
 * up with item.items because bind builds the titles in list order.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class BannerClickConsumer implements Consumer {

  private final FeedBannerDelegate.BannerViewHolder holder;
  /**
   * This is the same listener the holder was built with; the holder's constructor passes it in.
   */
  private final BaseFeedDelegate.ItemListener listener;

  private BannerClickConsumer(FeedBannerDelegate.BannerViewHolder holder,
      BaseFeedDelegate.ItemListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public static Consumer create(FeedBannerDelegate.BannerViewHolder holder,
      BaseFeedDelegate.ItemListener listener) {
    return new BannerClickConsumer(holder, listener);
  }

  @Override public void accept(Object o) throws Exception {
    // Opens the post whose title is currently shown
    listener.onBannerClick(
        holder.mItem.items.get(holder.binding.textSwitcher.getCurrentPos()));
  }
}
