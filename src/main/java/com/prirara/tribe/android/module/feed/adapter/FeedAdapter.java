/*
 * List adapter for the feed that routes each item to a delegate by the item's class. It covers
 * banners, other items, compact normal cards, full Post cards and the end-of-list row. Every card
 * delegate shares the listener given to the constructor.
 */
package com.prirara.tribe.android.module.feed.adapter;

import com.prirara.tribe.android.data.model.BannerFeedItem;
import com.prirara.tribe.android.data.model.NormalFeedItem;
import com.prirara.tribe.android.data.model.OtherFeedItem;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.feed.model.NoMoreItem;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

public class FeedAdapter extends MultiTypeAdapter
{

    public FeedAdapter(BaseFeedDelegate.ItemListener listener)
    {
        // Each model class gets its own delegate instance; NoMoreDelegate takes no listener
        // because its row handles no clicks.
        register(BannerFeedItem.class, new FeedBannerDelegate(listener));
        register(OtherFeedItem.class, new OtherFeedDelegate(listener));
        register(NormalFeedItem.class, new NormalFeedDelegate(listener));
        register(Post.class, new FeedItemDelegate(listener));
        register(NoMoreItem.class, new NoMoreDelegate());
    }

    @Override
    public List<Object> getItems()
    {
        // This is an unchecked cast, so nothing here checks the element types.
        return (List<Object>) super.getItems();
    }
}
