/*
 * Transformer for a full request with a loading indicator. apply delegates to
 * RxTransformers.composeRequestWithLoading, which applies the thread and error-reporting steps,
 * then shows loading on subscribe and hides it when the stream ends. Errors still propagate
 * downstream.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class FinishTransformer implements ObservableTransformer {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{6952, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private FinishTransformer(BaseView view) {
        this.view = view;
    }

    public static ObservableTransformer create(BaseView view) {
        return new FinishTransformer(view);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.composeRequestWithLoading(view, upstream);
    }
}
