/*
 * Transformer for a quiet request. apply calls RxTransformers.composeQuietRequest, which switches
 * threads, shows any error on the view and then turns that error into a normal completion, so
 * subscribers never receive onError. No loading indicator is shown.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class StartLoadingTransformer implements ObservableTransformer {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{8100, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private StartLoadingTransformer(BaseView view) {
        this.view = view;
    }

    public static ObservableTransformer create(BaseView view) {
        return new StartLoadingTransformer(view);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.composeQuietRequest(view, upstream);
    }
}
