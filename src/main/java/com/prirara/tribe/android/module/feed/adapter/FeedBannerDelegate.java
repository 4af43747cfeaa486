/*
 * Shows a banner row whose text switcher cycles through the titles of the banner's posts. Each
 * holder subscribes its root to throttled clicks and wraps the switcher view in a Switcher once,
 * when it is created. bind then replaces the titles and starts or pauses rotation depending on how
 * many titles there are.
 */
package com.prirara.tribe.android.module.feed.adapter;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BannerFeedItem;
import com.prirara.tribe.android.databinding.FeedBannerBinding;
import com.prirara.tribe.android.util.throttle.RxViews;

import sumimakito.android.advtextswitcher.Switcher;

public class FeedBannerDelegate extends BaseFeedDelegate<FeedBannerBinding, BannerFeedItem, FeedBannerDelegate.BannerViewHolder>
{

    public FeedBannerDelegate(ItemListener listener)
    {
        super(listener);
    }

    @Override
    protected BannerViewHolder createViewHolder(final FeedBannerBinding binding, ItemListener listener)
    {
        return new BannerViewHolder(binding, listener);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_feed_banner;
    }

    static class BannerViewHolder extends BaseFeedHolder<FeedBannerBinding, BannerFeedItem>
    {

        /**
         * Created once per holder, so the same Switcher is reused each time a recycled holder is
         * bound to another banner.
         */
        private final Switcher textSwitcher;

        BannerViewHolder(FeedBannerBinding binding, ItemListener listener)
        {
            super(binding, listener);
            RxViews.throttleClicks(binding.getRoot()).subscribe(BannerClickConsumer.create(this, listener));
            // Rotates the banner titles every 5 seconds
            textSwitcher = new Switcher(binding.textSwitcher, 5000);
        }

        @Override
        public void bind(BannerFeedItem item)
        {
            // Titles are copied in list order, so switcher index i maps back to item.items.get(i),
            // which BannerClickConsumer relies on.
            String[] titles = new String[item.items.size()];
            for (int i = 0; i < item.items.size(); i++)
            {
                titles[i] = item.items.get(i).title;
            }
            binding.textSwitcher.setTexts(titles, textSwitcher.isPaused());
            // Only a banner with more than one title keeps rotating
            if (item.items.size() > 1)
            {
                // start is called only while paused, so rebinding a banner that is already
                // rotating does not restart it.
                if (textSwitcher.isPaused())
                {
                    textSwitcher.start();
                }
            }
            else
            {
                // With zero or one title the switcher is paused; for example, a banner holding a
                // single post shows that title without changing.
                textSwitcher.pause();
            }
        }
    }
}
