package com.prirara.tribe.android.util.rx;

import com.prirara.tribe.android.util.throttle.RxTransformers;

import io.reactivex.ObservableTransformer;

public class RxSchedulers {
    /**
     * Subscribes on the io scheduler and delivers on the Android main thread: the same chain as
     * RxTransformers.ioToMain, which serves it.
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return RxTransformers.ioToMain();
    }
}
