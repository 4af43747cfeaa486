/*
 * Transformer that reports errors to a view without stopping them. apply calls
 * RxTransformers.attachErrorHandler, which adds a doOnError step built from the stored view and
 * tag. The error still reaches downstream subscribers after the view has shown it.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class ErrorTransformer implements ObservableTransformer {

    private final BaseView view;
    private final String tag;

    static {
        fixHelper.fixfunc(new int[]{8057, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private ErrorTransformer(BaseView view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    public static ObservableTransformer create(BaseView view, String tag) {
        return new ErrorTransformer(view, tag);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.attachErrorHandler(view, tag, upstream);
    }
}
