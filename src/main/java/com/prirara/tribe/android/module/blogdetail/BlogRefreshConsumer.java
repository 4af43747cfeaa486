/*
 * An RxJava Consumer that puts one BlogDetailActivity into its loading state by calling
 * showLoading each time it is invoked.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class BlogRefreshConsumer implements Consumer {

    static {
        fixHelper.fixfunc(new int[]{436, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private BlogRefreshConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(BlogDetailActivity activity) {
        return new BlogRefreshConsumer(activity);
    }

    /**
     * A load starts.
     */
    @Override
    public void accept(Object object) {
        // The received value is ignored, so any emission type works; only the fact that accept was
        // called matters.
        activity.showLoading();
    }
}
