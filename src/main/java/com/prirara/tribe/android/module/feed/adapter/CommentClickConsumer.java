/*
 * Forwards a throttled click on a full post card's comment view to the listener, passing the post
 * the holder is bound to at that moment.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class CommentClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private CommentClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new CommentClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onCommentClick(holder.mItem);
  }
}
