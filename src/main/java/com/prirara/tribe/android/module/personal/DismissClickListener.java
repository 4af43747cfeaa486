package com.prirara.tribe.android.module.personal;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click; used for the logout dialog's No button.
 */
final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    private DismissClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final Dialog dialog) {
        return new DismissClickListener(dialog);
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
