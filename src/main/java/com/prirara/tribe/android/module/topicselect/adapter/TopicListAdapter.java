/*
 * BaseAdapter for rows that show only a topic name. It supplies the topic_item layout id, and
 * onCreateHolder wraps each TopicItemBinding in a TopicViewHolder through newHolder, which
 * subclasses can override. Items are typed as Object, but bind casts each one to Topic, so only
 * Topic items may be given.
 */
package com.prirara.tribe.android.module.topicselect.adapter;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.databinding.TopicItemBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;

/**
 * Rows are bound through TopicItemBinding.
 */
public class TopicListAdapter extends BaseAdapter<TopicItemBinding, Object, TopicListAdapter.TopicViewHolder> {

    static {
        fixHelper.fixfunc(new int[]{4597, 4598, 4599});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    protected TopicViewHolder newHolder(TopicItemBinding binding) {
        return new TopicViewHolder(binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.topic_item;
    }

    @Override
    protected TopicViewHolder onCreateHolder(TopicItemBinding binding) {
        return newHolder(binding);
    }

    static class TopicViewHolder extends BaseViewHolder<TopicItemBinding, Object> {

        static {
            fixHelper.fixfunc(new int[]{7891, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        protected TopicViewHolder(TopicItemBinding binding) {
            super(binding);
        }

        /**
         * The row shows a topic's name.
         */
        @Override
        public void bind(Object data) {
            // A non-Topic item throws ClassCastException here.
            binding.nameText.setText(((Topic) data).name);
        }
    }
}
