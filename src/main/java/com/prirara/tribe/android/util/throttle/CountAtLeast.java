/*
 * Filter predicate for RxViews.countClicks that passes a running click count once it reaches
 * minCount; with minCount 2, counts 1, 2, 3 give false, true, true.
 */
package com.prirara.tribe.android.util.throttle;

import io.reactivex.functions.Predicate;

final class CountAtLeast implements Predicate<Integer> {
    private final int minCount;

    private CountAtLeast(int minCount) {
        this.minCount = minCount;
    }

    public static Predicate<Integer> of(int minCount) {
        return new CountAtLeast(minCount);
    }

    @Override
    public boolean test(Integer count) {
        return count >= minCount;
    }
}
