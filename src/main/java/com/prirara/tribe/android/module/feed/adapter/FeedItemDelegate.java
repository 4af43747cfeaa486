/*
 * Renders a full post card: avatar, name, follow button, title, first text block, optional cover
 * image, like and comment counts, and a like animation. A holder sizes its cover and caps its
 * follow button once, when created, and subscribes seven throttled click consumers. Those
 * consumers read the holder's current post and listener when they fire, so bind only fills views
 * and recycled holders keep their subscriptions. When a card detaches or is recycled, the delegate
 * cancels its like animation before the base class handling runs.
 */
package com.prirara.tribe.android.module.feed.adapter;

import a.does.not.Exists2;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.databinding.FeedItemBinding;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

public class FeedItemDelegate extends BaseFeedDelegate<FeedItemBinding, Post, FeedItemDelegate.FeedItemHolder>
{

    public FeedItemDelegate(ItemListener listener)
    {
        super(listener);
    }

    @Override
    protected FeedItemHolder createViewHolder(FeedItemBinding binding, ItemListener listener)
    {
        return new FeedItemHolder(binding, listener);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_feed;
    }

    @Override
    protected void onViewDetachedFromWindow(FeedItemHolder holder)
    {
        onDetached(holder);
    }

    @Override
    protected void onViewRecycled(FeedItemHolder holder)
    {
        onRecycled(holder);
    }

    /**
     * Cancelling first stops a like animation from playing on once the card leaves the window; the
     * base detach handling still runs afterwards.
     */
    protected void onDetached(FeedItemHolder holder)
    {
        holder.binding.likeAnimation.cancelAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * The holder is about to show another post, so an animation started for the previous post is
     * cancelled before the base recycling runs.
     */
    protected void onRecycled(FeedItemHolder holder)
    {
        holder.binding.likeAnimation.cancelAnimation();
        super.onViewRecycled(holder);
    }

    static class FeedItemHolder extends BaseFeedHolder<FeedItemBinding, Post>
    {

        // Registers the native implementations of this class's methods
        static
        {
            fixHelper.fixfunc(new int[]{229, 230});
            if (Build.VERSION.SDK_INT <= 0)
            {
                Exists2.class.toString();
            }
        }

        FeedItemHolder(FeedItemBinding binding, final ItemListener listener)
        {
            super(binding, listener);
            int screenWidth = DensityUtil.getScreenWidth();
            ViewGroup.LayoutParams params = binding.cover.getLayoutParams();
            // The cover height is the screen width divided by 1.9; for example, 1080 px gives 1080
            // / 1.9 = 568.4, truncated to 568.
            params.height = (int) (screenWidth / 1.9f);
            binding.cover.setLayoutParams(params);
            // Caps the follow button at half the screen width less 10 dp.
            binding.follow.setMaxWidth(screenWidth / 2 - DensityUtil.dp2px(10.0f));
            // Subscribed once per holder; each consumer reads mItem when clicked, so it follows
            // whatever post is bound later.
            RxViews.throttleClicks(binding.getRoot()).subscribe(ItemClickConsumer.create(this));
            RxViews.throttleClicks(binding.avatar).subscribe(AvatarClickConsumer.create(this));
            RxViews.throttleClicks(binding.name).subscribe(NameClickConsumer.create(this));
            RxViews.throttleClicks(binding.follow).subscribe(FollowClickConsumer.create(this));
            RxViews.throttleClicks(binding.like).subscribe(LikeClickConsumer.create(this));
            RxViews.throttleClicks(binding.comment).subscribe(CommentClickConsumer.create(this));
            RxViews.throttleClicks(binding.share).subscribe(ShareClickConsumer.create(this));
            // The like animation is only visible while it plays
            binding.likeAnimation.addAnimatorListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                    binding.likeAnimation.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    binding.likeAnimation.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                    binding.likeAnimation.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {

                }
            });
        }

        /**
         * The card shows the post's first text block and its first image, if it has them.
         */
        @Override
        public void bind(Post item)
        {
            ImageLoader.loadImage(binding.avatar, item.user.avatar);
            binding.name.setText(item.user.nickName);
            binding.follow.setSelected(item.user.followed);
            // The selected state and the label both follow the author's followed flag and are set
            // again on every bind.
            binding.follow.setText(item.user.followed ? R.string.followed : R.string.follow);
            binding.title.setText(item.title);
            // Both start null, so the loop keeps only the first block of each type and skips
            // blocks of any other type.
            String text = null;
            String image = null;
            for (BlogItem blogItem : item.blogItems)
            {
                // For example, blocks [image A, text B, image C, text D] give text B and image A.
                if ("text".equals(blogItem.type) && text == null)
                {
                    text = blogItem.data;
                }
                else if ("image".equals(blogItem.type) && image == null)
                {
                    image = blogItem.data;
                }
            }
            binding.content.setText(text);
            // A post without a text block sets the content to null and hides it.
            binding.content.setVisibility(text == null ? View.GONE : View.VISIBLE);
            binding.cover.setVisibility(image == null ? View.GONE : View.VISIBLE);
            // Called even when image is null; in that case the cover is already hidden.
            ImageLoader.loadCachedImage(binding.cover, image);
            binding.like.setText(item.getPraiseText());
            // The like view's selected state mirrors praised and is refreshed on every bind.
            binding.like.setSelected(item.praised);
            binding.comment.setText(item.getCommentText());
        }
    }
}
