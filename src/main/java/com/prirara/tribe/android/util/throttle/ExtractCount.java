/*
 * Strips the timestamp from each accumulated count so countClicks can filter on the plain number;
 * one stateless instance, made by the static initializer, is shared by all callers.
 */
package com.prirara.tribe.android.util.throttle;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Timed;

final class ExtractCount implements Function<Timed<Integer>, Integer> {
    private static ExtractCount instance = null;

    static {
        initInstance();
    }

    private ExtractCount() {
    }

    public static Function<Timed<Integer>, Integer> getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ExtractCount();
    }

    @Override
    public Integer apply(Timed<Integer> timed) {
        return timed.value();
    }
}
