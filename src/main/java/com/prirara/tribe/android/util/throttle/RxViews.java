/*
 * Builds click observables for a view: every click, a throttled stream, and a detector of clicks
 * spaced no more than a window apart.
 */
package com.prirara.tribe.android.util.throttle;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxViews {
    /**
     * Every click, none dropped; throttleClicks is the form that drops repeats.
     */
    public static Observable<Object> clicks(View source) {
        return RxView.clicks(source);
    }

    public static Observable<Object> throttleClicks(View source) {
        // throttleFirst passes a click and then drops any further ones for 300 ms, timed on the
        // main thread.
        return RxView.clicks(source)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    public static Observable<Object> countClicks(View source) {
        return countClicks(source, 2);
    }

    public static Observable<Object> countClicks(View source, int count) {
        return countClicks(source, 300, count);
    }

    public static Observable<Object> countClicks(View source, long windowMillis, int count) {
        // With count 2 and a 300 ms window, clicks at 0, 200 and 450 ms give counts 1, 2, 3;
        // counts 2 and 3 pass the filter, but the final throttleFirst drops the one at 450 ms,
        // which falls within 300 ms of the emission at 200 ms.
        return
                RxView.clicks(source)
                        .map(ToEventValue.getInstance())
                        .timestamp()
                        .scan(CountWindowAccumulator.of(windowMillis))
                        .map(ExtractCount.getInstance())
                        .filter(CountAtLeast.of(count))
                        .map(ToSignal.getInstance())
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }
}
