/*
 * Error callback for doOnError. It keeps a BaseView and a tag, and passes each Throwable it
 * receives, with both, to RxTransformers.handleError, which shows the error on the view. The cast
 * in accept holds because doOnError delivers only Throwables.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Object> {

    private final BaseView view;
    private final String tag;

    static {
        fixHelper.fixfunc(new int[]{7019, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private ErrorConsumer(BaseView view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    public static Consumer create(BaseView view, String tag) {
        return new ErrorConsumer(view, tag);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        RxTransformers.handleError(view, tag, (Throwable) throwable);
    }
}
