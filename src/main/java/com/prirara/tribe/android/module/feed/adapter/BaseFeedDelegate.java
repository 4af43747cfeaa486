/*
 * Base for feed card delegates that hands one ItemListener to every view holder they create.
 * BaseAdapter calls onCreateHolder with the inflated binding, and that call goes through the final
 * wrapHolder to the subclass's createViewHolder together with the constructor's listener. Holders
 * store the listener in a protected field that the click consumers read when a click fires.
 */
package com.prirara.tribe.android.module.feed.adapter;

import android.databinding.ViewDataBinding;

import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;

public abstract class BaseFeedDelegate<Binding extends ViewDataBinding, T, VH extends BaseFeedDelegate.BaseFeedHolder<Binding, T>> extends BaseAdapter<Binding, T, VH>
{

    private final ItemListener listener;

    @Override
    protected VH onCreateHolder(Binding binding)
    {
        return wrapHolder(binding);
    }

    public BaseFeedDelegate(ItemListener listener)
    {
        this.listener = listener;
    }

    /**
     * Because this is final, every holder a subclass creates receives this delegate's listener.
     */
    protected final VH wrapHolder(Binding binding)
    {
        return createViewHolder(binding, listener);
    }

    protected abstract VH createViewHolder(Binding binding, ItemListener listener);

    /**
     * These are the callbacks the feed's click consumers invoke; the position arguments come from
     * the holder's getLayoutPosition at click time.
     */
    public interface ItemListener
    {

        void onBannerClick(Post post);

        void onItemClick(int position, Post post);

        void onItemLike(int position, Post post);

        void onUserClick(String id);

        void onCommentClick(Post post);

        void onFollowClick(Post post);

        void onShareClick(Post post);
    }

    abstract static class BaseFeedHolder<Binding extends ViewDataBinding, T> extends BaseAdapter.BaseViewHolder<Binding, T>
    {

        protected final ItemListener listener;

        protected BaseFeedHolder(Binding binding, ItemListener listener)
        {
            super(binding);
            this.listener = listener;
        }
    }
}
