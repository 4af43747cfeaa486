/*
 * Serves as RatingDialog's positive-button listener. A click calls RatingDialog.onRateClicked with
 * the captured dialog and rating binding, and onPositiveClicked runs it before its own dismiss.
 */
package com.prirara.tribe.android.util.dialog;

import android.view.View;

import com.prirara.tribe.android.databinding.DialogRatingBinding;

final class RatingSubmitListener implements View.OnClickListener {

    private final RatingDialog dialog;
    private final DialogRatingBinding binding;

    private RatingSubmitListener(RatingDialog dialog, DialogRatingBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    public static View.OnClickListener create(RatingDialog dialog, DialogRatingBinding binding) {
        return new RatingSubmitListener(dialog, binding);
    }

    @Override
    public void onClick(View v) {
        RatingDialog.onRateClicked(dialog, binding, v);
    }
}
