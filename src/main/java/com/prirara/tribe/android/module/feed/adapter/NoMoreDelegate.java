/*
 * Renders the end-of-feed row from its layout alone. The holder's bind does nothing with the
 * NoMoreItem. It extends BaseAdapter directly instead of BaseFeedDelegate, so it takes no listener
 * and registers no clicks.
 */
package com.prirara.tribe.android.module.feed.adapter;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.FeedNoMoreBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.feed.model.NoMoreItem;

public class NoMoreDelegate extends BaseAdapter<FeedNoMoreBinding, NoMoreItem, NoMoreDelegate.NoMoreViewHolder>
{

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_feed_no_more;
    }

    @Override
    protected NoMoreViewHolder onCreateHolder(FeedNoMoreBinding binding)
    {
        return new NoMoreViewHolder(binding);
    }

    static class NoMoreViewHolder extends BaseViewHolder<FeedNoMoreBinding, NoMoreItem>
    {

        protected NoMoreViewHolder(FeedNoMoreBinding binding)
        {
            super(binding);
        }

        /**
         * There is nothing to bind; the row's content comes entirely from item_feed_no_more.
         */
        @Override
        public void bind(NoMoreItem item)
        {

        }
    }
}
