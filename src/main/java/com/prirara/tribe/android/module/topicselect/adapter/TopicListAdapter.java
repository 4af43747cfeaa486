package com.prirara.tribe.android.module.topicselect.adapter;

import a.does.not.Exists0;

import android.databinding.ViewDataBinding;
import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.TopicItemBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;

/**
 * Layout id and holder creation are native. Rows are bound through TopicItemBinding.
 */
public class TopicListAdapter extends BaseAdapter {

    static {
        fixHelper.fixfunc(new int[]{4597, 4598, 4599});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    protected native TopicViewHolder a(TopicItemBinding binding);

    @Override
    protected native int getLayoutId();

    @Override
    protected native BaseViewHolder h(ViewDataBinding binding);

    /**
     * The data it binds is typed only as Object, so the data's real type is not visible here.
     */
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

        @Override
        public native void bs(Object data);
    }
}
