/*
 * Handles throttled clicks on a feed card's avatar by passing the author id of the post bound at
 * click time to the holder's listener; the click event itself is ignored.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class AvatarClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private AvatarClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new AvatarClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onUserClick(holder.mItem.user.id);
  }
}
