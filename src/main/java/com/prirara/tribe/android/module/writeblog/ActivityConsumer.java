/*
 * Adapts an RxJava Consumer to WriteBlogActivity. Each value the subscribed stream emits is passed
 * as an Object, together with the captured activity, to the static onInputAreaClick handler.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class ActivityConsumer implements Consumer {

    private final WriteBlogActivity activity;

    private ActivityConsumer(WriteBlogActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[]{7813, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Instances come only from this factory, because the constructor is private.
     */
    public static Consumer create(WriteBlogActivity activity) {
        return new ActivityConsumer(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
    WriteBlogActivity.onInputAreaClick(activity, value);
  }
}
