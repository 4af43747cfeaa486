/*
 * Shared transformer that moves a stream between threads. The one instance is built in the static
 * initializer, and apply calls RxTransformers.applySchedulers, so subscription runs on the io
 * scheduler and items arrive on the Android main thread. Items and errors are otherwise unchanged.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class IdentityTransformer implements ObservableTransformer {

    private static IdentityTransformer instance;

    static {
        fixHelper.fixfunc(new int[]{6874, 1});
        instance = null;
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private IdentityTransformer() {
    }

    public static ObservableTransformer getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new IdentityTransformer();
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.applySchedulers(upstream);
    }
}
