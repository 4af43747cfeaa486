/*
 * Shared transformer that makes a stream swallow its errors. The single instance is built in the
 * static initializer and returned by getInstance. apply hands the upstream to
 * RxTransformers.ignoreErrors, so an error becomes a plain completion with no further items.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class EmptyTransformer implements ObservableTransformer {

    private static EmptyTransformer instance;

    static {
        fixHelper.fixfunc(new int[]{8085, 1});
        instance = null;
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private EmptyTransformer() {
    }

    public static ObservableTransformer getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new EmptyTransformer();
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxTransformers.ignoreErrors(upstream);
    }
}
