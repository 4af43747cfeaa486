/*
 * Handles a throttled click on a compact card's praise view by calling onItemLike with the layout
 * position and the wrapped post. Unlike the full card's like handler, it plays no animation.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class NormalPraiseConsumer implements Consumer {

  private final NormalFeedDelegate.NormalFeedHolder holder;

  private NormalPraiseConsumer(NormalFeedDelegate.NormalFeedHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(NormalFeedDelegate.NormalFeedHolder holder) {
    return new NormalPraiseConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onItemLike(holder.getLayoutPosition(), holder.mItem.post);
  }
}
