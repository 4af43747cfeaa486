/*
 * RxJava Consumer subscribed to the action button's clicks in TopicActivity. Each click goes to
 * the static TopicActivity.onActionClicked, which calls returnTopic, so the current topicId,
 * possibly null, is sent back and the activity finishes.
 */
package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class TopicSuccessConsumer implements Consumer {

    private final TopicActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6175, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private TopicSuccessConsumer(TopicActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(TopicActivity activity) {
        return new TopicSuccessConsumer(activity);
    }

    /**
     * The action button's click: the current topic goes back to the caller.
     */
    @Override
    public void accept(Object next) throws Exception {
        TopicActivity.onActionClicked(activity, next);
    }
}
