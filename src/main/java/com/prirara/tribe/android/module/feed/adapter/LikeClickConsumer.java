package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class LikeClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private LikeClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new LikeClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onItemLike(holder.getLayoutPosition(), holder.mItem);
    // The listener runs first. If it sets praised synchronously, the animation is skipped; it
    // plays only while praised is still false.
    if (!holder.mItem.praised) {
      holder.binding.likeAnimation.start();
    }
  }
}
