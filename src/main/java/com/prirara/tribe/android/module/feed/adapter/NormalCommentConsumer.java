/*
 * Handles throttled clicks on a compact NormalFeedItem card's comment view by calling
 * onCommentClick with the post that the item wraps, not with the item itself.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class NormalCommentConsumer implements Consumer {

  private final NormalFeedDelegate.NormalFeedHolder holder;

  private NormalCommentConsumer(NormalFeedDelegate.NormalFeedHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(NormalFeedDelegate.NormalFeedHolder holder) {
    return new NormalCommentConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    // Sends the wrapped post, read from the holder at click time.
    holder.listener.onCommentClick(holder.mItem.post);
  }
}
