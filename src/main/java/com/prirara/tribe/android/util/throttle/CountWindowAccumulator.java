/*
 * Scan step for RxViews.countClicks that turns timestamped clicks into a running count of one
 * burst.
 */
package com.prirara.tribe.android.util.throttle;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Timed;

final class CountWindowAccumulator implements
        BiFunction<Timed<Integer>, Timed<Integer>, Timed<Integer>> {
    private final long windowMillis;

    private CountWindowAccumulator(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public static BiFunction<Timed<Integer>, Timed<Integer>, Timed<Integer>> of(long windowMillis) {
        return new CountWindowAccumulator(windowMillis);
    }

    // A click within the window of the previous one raises the count, otherwise the count restarts at one.
    @Override
    public Timed<Integer> apply(final Timed<Integer> previous, final Timed<Integer> current) {
        // The gap is measured from the previous click, not from the first in the burst: with a 300
        // ms window, clicks at 0, 250 and 500 ms give 1, 2, 3, and one at 900 ms restarts at 1.
        return current.time() - previous.time() <= windowMillis
                ? new Timed<>(previous.value() + 1, current.time(), TimeUnit.MILLISECONDS)
                : new Timed<>(1, current.time(), TimeUnit.MILLISECONDS);
    }
}
