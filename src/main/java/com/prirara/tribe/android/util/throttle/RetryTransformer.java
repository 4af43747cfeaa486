/*
 * Applies the basic request chain to a stream. apply calls RxTransformers.composeRequest, which
 * subscribes on the io scheduler, delivers on the main thread and shows any error on the view with
 * a null tag. The stream is subscribed once, and errors are shown and then passed on.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Transformer holding the BaseView it was built with. composeRequestWithLoading puts it before the
 * loading transformer.
 */
final class RetryTransformer implements ObservableTransformer {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{6915, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private RetryTransformer(BaseView view) {
        this.view = view;
    }

    public static ObservableTransformer create(BaseView view) {
        return new RetryTransformer(view);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.composeRequest(view, upstream);
    }
}
