/*
 * An RxJava Consumer that hands a loaded post to one BlogDetailActivity. It is obtained through
 * create(), since the constructor is private.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class BlogLoadConsumer implements Consumer {

    static {
        fixHelper.fixfunc(new int[]{214, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private BlogLoadConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(BlogDetailActivity activity) {
        return new BlogLoadConsumer(activity);
    }

    @Override
    public void accept(Object object) {
        // The value must be a BlogDetailModel.BlogDetail; any other type fails the cast with
        // ClassCastException before showBlogDetail runs.
        activity.showBlogDetail((BlogDetailModel.BlogDetail) object);
    }
}
