/*
 * Adapts an RxJava subscription to the topic presenter. Each emitted value is cast to TopicList
 * and passed, with the held presenter, to TopicSelectViewImpl.onTopicsLoaded. A value of any other
 * type fails the cast with a ClassCastException inside accept. Instances come only from of,
 * because the constructor is private.
 */
package com.prirara.tribe.android.module.topicselect.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.TopicList;

import io.reactivex.functions.Consumer;

final class TopicSelectConsumer implements Consumer {
    private final TopicSelectViewImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7198, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private TopicSelectConsumer(TopicSelectViewImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer of(TopicSelectViewImpl presenter) {
        return new TopicSelectConsumer(presenter);
    }

    @Override
    public void accept(Object topics) throws Exception {
        TopicSelectViewImpl.onTopicsLoaded(presenter, (TopicList) topics);
    }
}
