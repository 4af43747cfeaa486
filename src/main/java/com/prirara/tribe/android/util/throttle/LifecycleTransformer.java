/*
 * Transformer that ties a view's loading indicator to a stream. apply calls
 * RxTransformers.bindLoading, which calls showLoading when the stream is subscribed and
 * hideLoading once it completes, fails or is disposed. Items and errors pass through untouched.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class LifecycleTransformer implements ObservableTransformer {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{8050, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private LifecycleTransformer(BaseView view) {
        this.view = view;
    }

    public static ObservableTransformer create(BaseView view) {
        return new LifecycleTransformer(view);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.bindLoading(view, upstream);
    }
}
