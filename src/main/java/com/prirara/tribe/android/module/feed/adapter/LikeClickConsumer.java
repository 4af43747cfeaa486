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
    // Read before the listener, which may toggle it at once: the animation plays for a like only.
    boolean praised = holder.mItem.praised;
    holder.listener.onItemLike(holder.getLayoutPosition(), holder.mItem);
    if (!praised) {
      holder.binding.likeAnimation.playAnimation();
    }
  }
}
