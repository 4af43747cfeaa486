/*
 * Forwards a throttled click on a compact card's root to onItemClick with the holder's layout
 * position and the wrapped post, both read when the click arrives, so a rebound holder reports its
 * new post.
 */
package com.prirara.tribe.android.module.feed.adapter;

import io.reactivex.functions.Consumer;

final class NormalItemClickConsumer implements Consumer {

    private final NormalFeedDelegate.NormalFeedHolder holder;

    private NormalItemClickConsumer(NormalFeedDelegate.NormalFeedHolder holder)
    {
        this.holder = holder;
    }

    public static Consumer create(NormalFeedDelegate.NormalFeedHolder holder)
    {
        return new NormalItemClickConsumer(holder);
    }

    @Override
    public void accept(Object o) throws Exception
    {
        holder.listener.onItemClick(holder.getLayoutPosition(), holder.mItem.post);
    }
}
