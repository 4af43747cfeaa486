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
 * lifecycle transformer.
 */
final class RetryTransformer implements ObservableTransformer {

    private final BaseView presenter;

    static {
        fixHelper.fixfunc(new int[]{6915, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private RetryTransformer(BaseView presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a fresh transformer for the given view each time.
     */
    public static ObservableTransformer create(BaseView presenter) {
        return new RetryTransformer(presenter);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.composeRequest(presenter, upstream);
    }
}
