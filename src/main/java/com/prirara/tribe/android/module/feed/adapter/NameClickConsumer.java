/*
 * Handles throttled clicks on a feed card's author name by passing the bound post's author id to
 * the listener, the same call the avatar consumer makes.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class NameClickConsumer implements Consumer {

  private final FeedItemDelegate.FeedItemHolder holder;

  private NameClickConsumer(FeedItemDelegate.FeedItemHolder holder) {
    this.holder = holder;
  }

  public static Consumer create(FeedItemDelegate.FeedItemHolder holder) {
    return new NameClickConsumer(holder);
  }

  @Override public void accept(Object o) throws Exception {
    holder.listener.onUserClick(holder.mItem.user.id);
  }
}
