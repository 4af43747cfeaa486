/*
 * Receives each value from RatingDialog's rating bar and calls RatingDialog.onRatingChanged, which
 * enables the confirm button only for ratings above zero.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class RatingChangeConsumer implements Consumer<Float> {

    private final RatingDialog dialog;

    private RatingChangeConsumer(RatingDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<Float> create(RatingDialog dialog) {
        return new RatingChangeConsumer(dialog);
    }

    @Override
    public void accept(Float rate) throws Exception {
        RatingDialog.onRatingChanged(dialog, rate);
    }
}
