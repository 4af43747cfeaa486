/*
 * A click listener for the confirm button of a dialog on the post page. It closes the dialog, then
 * reports the ConfirmItem it was created with to BlogDetailActivity.onConfirmed.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.prirara.tribe.android.dialog.ConfirmItem;

final class DialogConfirmListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{364, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;
    private final Dialog dialog;
    private final ConfirmItem item;

    private DialogConfirmListener(BlogDetailActivity activity, Dialog dialog, ConfirmItem item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    public static View.OnClickListener create(BlogDetailActivity activity, Dialog dialog, ConfirmItem item) {
        return new DialogConfirmListener(activity, dialog, item);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so the dialog is already closed while onConfirmed
        // runs, even if onConfirmed shows more UI.
        dialog.dismiss();
        BlogDetailActivity.onConfirmed(activity, item);
    }
}
