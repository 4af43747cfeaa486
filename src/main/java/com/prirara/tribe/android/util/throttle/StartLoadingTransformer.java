package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Transformer bound to one BaseView. composeQuietRequestWithLoading uses it as its first step.
 */
final class StartLoadingTransformer implements ObservableTransformer {

    private final BaseView presenter;

    static {
        fixHelper.fixfunc(new int[]{8100, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private StartLoadingTransformer(BaseView presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new transformer for each call; no instance is shared between views.
     */
    public static ObservableTransformer create(BaseView presenter) {
        return new StartLoadingTransformer(presenter);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.composeQuietRequest(presenter, upstream);
    }
}
