/*
 * Supplies the feed adapter's row for an OtherFeedItem: the layout id, and a holder built on the
 * inflated binding with the item listener passed through unchanged. FeedFragment adds that item
 * only when its very first page comes back empty; a later short page ends with NoMoreItem instead.
 */
package com.prirara.tribe.android.module.feed.adapter;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.OtherFeedItem;
import com.prirara.tribe.android.databinding.FeedOtherBinding;

/**
 * The empty feed's row: a fixed text, no clicks.
 */
public class OtherFeedDelegate extends BaseFeedDelegate<FeedOtherBinding, OtherFeedItem, OtherFeedDelegate.OtherFeedHolder>
{

    public OtherFeedDelegate(ItemListener listener)
    {
        super(listener);
    }

    @Override
    protected OtherFeedHolder createViewHolder(FeedOtherBinding binding, ItemListener listener)
    {
        return new OtherFeedHolder(binding, listener);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_feed_other;
    }

    static class OtherFeedHolder extends BaseFeedHolder<FeedOtherBinding, OtherFeedItem>
    {

        OtherFeedHolder(FeedOtherBinding binding, ItemListener listener)
        {
            super(binding, listener);
        }

        @Override
        public void bind(OtherFeedItem item)
        {

        }
    }
}
