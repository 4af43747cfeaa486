/*
 * Ends the countClicks pipeline by replacing each count that passed the filter with a new Object,
 * so subscribers learn only that a multi-click happened, not how many clicks it had.
 */
package com.prirara.tribe.android.util.throttle;

import io.reactivex.functions.Function;

final class ToSignal implements Function<Integer, Object> {
    private static ToSignal instance = null;

    static {
        initInstance();
    }

    private ToSignal() {
    }

    public static Function<Integer, Object> getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ToSignal();
    }

    @Override
    public Object apply(Integer count) {
        return new Object();
    }
}
