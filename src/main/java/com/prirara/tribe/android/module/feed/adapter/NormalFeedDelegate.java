/*
 * Renders a compact card for a NormalFeedItem that wraps a Post, showing its title, praise and
 * comment counts and one image. Each holder sizes its image once, when created, and subscribes
 * three throttled click consumers for the root, praise and comment views. Those consumers unwrap
 * item.post when they fire. bind clears any earlier image load and sets a default background
 * before it searches the post for its first image block.
 */
package com.prirara.tribe.android.module.feed.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.NormalFeedItem;
import com.prirara.tribe.android.databinding.FeedNormalBinding;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

public class NormalFeedDelegate extends BaseFeedDelegate<FeedNormalBinding, NormalFeedItem,
  NormalFeedDelegate.NormalFeedHolder>
{

    public NormalFeedDelegate(ItemListener listener)
    {
        super(listener);
    }

    @Override
    protected NormalFeedHolder createViewHolder(FeedNormalBinding binding, ItemListener listener)
    {
        return new NormalFeedHolder(binding, listener);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_feed_normal;
    }

    static class NormalFeedHolder extends BaseFeedHolder<FeedNormalBinding, NormalFeedItem>
    {

        NormalFeedHolder(FeedNormalBinding binding, ItemListener listener)
        {
            super(binding, listener);
            // Read once per holder, so the image height stays fixed for the holder's lifetime.
            int screenWidth = DensityUtil.getScreenWidth();
            ViewGroup.LayoutParams params = binding.image.getLayoutParams();
            // Two columns separated by three dividers, with a 1.3 width-to-height ratio; the
            // dimension is in px already
            params.height = (int) ((screenWidth -
              ResourceUtils.getDimension(R.dimen.feed_divider_height) * 3) / 2.0f / 1.3f);
            // For example, with width 1080 and a divider of 10 px: (1080 - 30) / 2 / 1.3 =
            // 403 after truncation.
            binding.image.setLayoutParams(params);
            // The consumers read holder.mItem when clicked, so these subscriptions remain valid
            // across rebinds.
            RxViews.throttleClicks(binding.getRoot()).subscribe(NormalItemClickConsumer.create(this));
            RxViews.throttleClicks(binding.praise).subscribe(NormalPraiseConsumer.create(this));
            RxViews.throttleClicks(binding.comment).subscribe(NormalCommentConsumer.create(this));
        }

        @Override
        public void bind(NormalFeedItem item)
        {
            // Every displayed value comes from the wrapped post.
            binding.title.setText(item.post.title);
            binding.praise.setText(item.post.getPraiseText());
            // The praise view's selected state follows praised and is set again on every bind.
            binding.praise.setSelected(item.post.praised);
            binding.comment.setText(item.post.getCommentText());
            // Shows the first image of the post; the previous bind's load is cleared first, so a
            // post without one shows the default background
            Glide.clear(binding.image);
            binding.image.setImageResource(R.drawable.default_background);
            // break ends the scan at the first match, so later image blocks are never loaded.
            for (BlogItem blogItem : item.post.blogItems)
            {
                // Only blocks typed exactly "image" count.
                if ("image".equals(blogItem.type))
                {
                    // The same default background drawable is also handed to the loader.
                    ImageLoader.loadCachedImage(binding.image, blogItem.data,
                      R.drawable.default_background);
                    break;
                }
            }
        }
    }
}
