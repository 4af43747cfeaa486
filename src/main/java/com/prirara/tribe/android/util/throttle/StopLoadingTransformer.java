/*
 * Transformer for a quiet request with a loading indicator. apply calls
 * RxTransformers.composeQuietRequestWithLoading, which runs the quiet chain (threads, error shown
 * and then swallowed), then shows loading on subscribe and hides it when the stream ends or is
 * disposed.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class StopLoadingTransformer implements ObservableTransformer {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{6882, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private StopLoadingTransformer(BaseView view) {
        this.view = view;
    }

    public static ObservableTransformer create(BaseView view) {
        return new StopLoadingTransformer(view);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.composeQuietRequestWithLoading(view, upstream);
    }
}
