/*
 * Click listener that carries one Dialog and passes it, with the clicked view, to the static
 * WriteBlogActivity.onCancelClick handler. It keeps no reference to an activity.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class DialogCancelClickListener implements View.OnClickListener {

    private final Dialog dialog;

    static {
        fixHelper.fixfunc(new int[]{7650, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Factory that stands in for the private constructor.
     */
    public static View.OnClickListener create(Dialog dialog) {
        return new DialogCancelClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        WriteBlogActivity.onCancelClick(dialog, v);
    }
}
