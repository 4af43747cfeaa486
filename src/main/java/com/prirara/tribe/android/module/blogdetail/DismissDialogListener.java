/*
 * A click listener that dismisses the Dialog it was built with on any click. create() is the only
 * way to obtain one, and the listener does nothing else.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class DismissDialogListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{462, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final Dialog dialog;

    private DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DismissDialogListener(dialog);
    }

    @Override
    public void onClick(View v) {
        // No activity callback follows, so a click here reports nothing back to the screen.
        dialog.dismiss();
    }
}
