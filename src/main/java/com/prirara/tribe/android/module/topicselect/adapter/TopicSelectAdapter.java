/*
 * BaseAdapter for the topic picker rows, registered in TopicActivity for Topic items. Each row
 * shows a topic's name and icon, and a tap reports the holder's mItem to TopicSelectListener.
 * Holders are made through newHolder, so the listener given to the adapter reaches every row.
 * Clicks travel from RxViews.clicks through TopicSelectConsumer to the static onItemClicked.
 */
package com.prirara.tribe.android.module.topicselect.adapter;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.databinding.TopicSelectItemBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

public class TopicSelectAdapter
        extends BaseAdapter<TopicSelectItemBinding, Topic, TopicSelectAdapter.TopicSelectViewHolder> {

    private final TopicSelectListener listener;

    static {
        fixHelper.fixfunc(new int[]{4579, 4580, 4581});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public TopicSelectAdapter(TopicSelectListener listener) {
        this.listener = listener;
    }

    protected TopicSelectViewHolder newHolder(TopicSelectItemBinding binding) {
        return new TopicSelectViewHolder(binding, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.topic_select_item;
    }

    @Override
    protected TopicSelectViewHolder onCreateHolder(TopicSelectItemBinding binding) {
        return newHolder(binding);
    }

    public interface TopicSelectListener {

        /**
         * Implemented by TopicActivity, which sends the topic's id back at once.
         */
        void onTopicSelected(Topic topic);
    }

    static class TopicSelectViewHolder extends BaseViewHolder<TopicSelectItemBinding, Topic> {

        static {
            fixHelper.fixfunc(new int[]{3047, 3048});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        protected TopicSelectViewHolder(TopicSelectItemBinding binding, TopicSelectListener listener) {
            super(binding);

            // Subscribed once per holder; the consumer reads holder.mItem at click time rather
            // than capturing a topic now.
            RxViews.clicks(binding.getRoot())
                    .subscribe(TopicSelectConsumer.create(this, listener));
        }

        /**
         * Passes the holder's current mItem. The value o is ignored.
         */
        static void onItemClicked(TopicSelectViewHolder holder, TopicSelectListener listener, Object o) throws Exception {
            listener.onTopicSelected(holder.mItem);
        }

        public void bindTopic(Topic topic) {
            binding.nameText.setText(topic.name);
            // The icon is loaded from iconUrl into iconImage through ImageLoader.
            ImageLoader.loadImage(binding.iconImage, topic.iconUrl);
        }

        @Override
        public void bind(Topic item) {
            // Delegates to bindTopic, which draws the row.
            bindTopic(item);
        }
    }
}
