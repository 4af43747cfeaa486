/*
 * Forwards a throttled click on a full post card's follow button to onFollowClick, passing the
 * post bound at click time rather than one captured when the holder was created.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class FollowClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private FollowClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new FollowClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onFollowClick(holder.mItem);
  }
}
