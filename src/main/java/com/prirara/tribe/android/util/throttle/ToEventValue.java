/*
 * Supplies the first step of RxViews.countClicks, turning click events into integers that
 * CountWindowAccumulator then sums; one stateless instance is created in the static initializer.
 */
package com.prirara.tribe.android.util.throttle;

import io.reactivex.functions.Function;

// Maps every click to a count of one.
final class ToEventValue implements Function<Object, Integer> {
    private static ToEventValue instance = null;

    static {
        initInstance();
    }

    private ToEventValue() {
    }

    public static Function<Object, Integer> getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ToEventValue();
    }

    @Override
    public Integer apply(Object v) {
        return 1;
    }
}
