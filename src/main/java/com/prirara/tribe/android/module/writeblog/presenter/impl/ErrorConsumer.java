/*
 * RxJava error consumer shared by every tracked request of the presenter; it passes the failure to
 * onError, which shows a readable message in the view.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private final WriteBlogPresenterImpl presenter;

    static {
        fixHelper.fixfunc(new int[]{7554, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private ErrorConsumer(WriteBlogPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(WriteBlogPresenterImpl presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast holds because RxJava hands onError callbacks a Throwable.
        WriteBlogPresenterImpl.onError(presenter, (Throwable) obj);
    }
}
