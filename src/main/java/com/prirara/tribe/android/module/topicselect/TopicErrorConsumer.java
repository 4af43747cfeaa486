/*
 * RxJava Consumer subscribed to the back button's clicks in TopicActivity. Each click is forwarded
 * to the static TopicActivity.onBackClicked, which calls onBackPressed on the activity held here.
 */
package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class TopicErrorConsumer implements Consumer {

    private final TopicActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6035, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private TopicErrorConsumer(TopicActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(TopicActivity activity) {
        return new TopicErrorConsumer(activity);
    }

    /**
     * Despite its name, the back button's click: the picker closes without a result.
     */
    @Override
    public void accept(Object next) throws Exception {
        TopicActivity.onBackClicked(activity, next);
    }
}
