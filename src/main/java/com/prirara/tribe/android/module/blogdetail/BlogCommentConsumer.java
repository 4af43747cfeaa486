/*
 * An RxJava Consumer bound to one BlogDetailActivity that ignores the value it receives and tells
 * the activity the post is gone by calling onPostDeleted. create() is the only way to get one,
 * since the constructor is private.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class BlogCommentConsumer implements Consumer {

    static {
        fixHelper.fixfunc(new int[]{732, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private BlogCommentConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(BlogDetailActivity activity) {
        return new BlogCommentConsumer(activity);
    }

    /**
     * The post was deleted.
     */
    @Override
    public void accept(Object object) {
        activity.onPostDeleted();
    }
}
