/*
 * RxJava Consumer for a topic row's clicks. It keeps the row's holder and listener from creation
 * and, for each click, calls TopicSelectViewHolder.onItemClicked, which passes the holder's mItem
 * to the listener. The click value obj is passed along but not used there.
 */
package com.prirara.tribe.android.module.topicselect.adapter;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class TopicSelectConsumer implements Consumer {

    private final TopicSelectAdapter.TopicSelectViewHolder holder;
    private final TopicSelectAdapter.TopicSelectListener listener;

    static {
        fixHelper.fixfunc(new int[]{4672, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private TopicSelectConsumer(TopicSelectAdapter.TopicSelectViewHolder holder, TopicSelectAdapter.TopicSelectListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static Consumer create(TopicSelectAdapter.TopicSelectViewHolder holder, TopicSelectAdapter.TopicSelectListener listener) {
        return new TopicSelectConsumer(holder, listener);
    }

    @Override
    public void accept(Object obj) throws Exception {
        TopicSelectAdapter.TopicSelectViewHolder.onItemClicked(holder, listener, obj);
    }
}
