/*
 * Forwards a throttled click on a full post card's root to onItemClick, passing the holder's
 * layout position and bound post, both read at the moment of the click.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class ItemClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private ItemClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new ItemClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onItemClick(holder.getLayoutPosition(), holder.mItem);
  }
}
