/*
 * A click listener that closes the Dialog it was created with, whatever view was clicked; it keeps
 * no other state.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class CancelDialogListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{350, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final Dialog dialog;

    private CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new CancelDialogListener(dialog);
    }

    @Override
    public void onClick(View v) {
        // Dismissal is the only effect, so no choice or result is reported to any activity.
        dialog.dismiss();
    }
}
