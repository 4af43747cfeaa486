/*
 * The full post card's holder subscribes this to throttled share clicks. Each call reads mItem at
 * that moment and passes it to the listener's onShareClick, ignoring the click event object.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

/**
 * Attached to the share view; forwards the currently bound post.
 */
final class ShareClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private ShareClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new ShareClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onShareClick(holder.mItem);
  }
}
