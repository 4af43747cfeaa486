package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import zhy.com.highlight.interfaces.HighLightInterface;

/**
 * Once the post page is laid out, shows its first-visit guide. Bound to one BlogDetailActivity
 * through a final field, so each activity needs its own instance from create().
 */
final class BlogRetryAction implements HighLightInterface.OnLayoutCallback {

    static {
        fixHelper.fixfunc(new int[]{115, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private BlogRetryAction(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static HighLightInterface.OnLayoutCallback create(BlogDetailActivity activity) {
        return new BlogRetryAction(activity);
    }

    @Override
    public void onLayouted() {
        BlogDetailActivity.showGuide(activity);
    }
}
