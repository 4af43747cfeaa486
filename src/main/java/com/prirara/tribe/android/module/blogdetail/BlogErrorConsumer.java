/*
 * An RxJava Consumer that turns a failure into text for one BlogDetailActivity. accept casts its
 * argument to Throwable, asks ErrorUtils for a message and passes it to showError.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.ErrorUtils;

import io.reactivex.functions.Consumer;

final class BlogErrorConsumer implements Consumer {

    static {
        fixHelper.fixfunc(new int[]{232, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private BlogErrorConsumer(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(BlogDetailActivity activity) {
        return new BlogErrorConsumer(activity);
    }

    @Override
    public void accept(Object object) {
        // The cast throws ClassCastException if anything other than a Throwable is delivered, so
        // this only fits as an error handler.
        activity.showError(ErrorUtils.getErrorMessage((Throwable) object));
    }
}
