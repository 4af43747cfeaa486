/*
 * Click listener that binds a WriteBlogActivity and a Dialog when it is created. On each click it
 * forwards both, plus the clicked view, to WriteBlogActivity.onDiscardDraftClick, so the handler
 * can act on the activity and the dialog together.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class DialogDismissClickListener implements View.OnClickListener {

    private final WriteBlogActivity activity;
    private final Dialog            dialog;

    static {
        fixHelper.fixfunc(new int[]{7699, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private DialogDismissClickListener(WriteBlogActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Both arguments are stored as given; neither is checked for null here.
     */
    public static View.OnClickListener create(WriteBlogActivity activity, Dialog dialog) {
        return new DialogDismissClickListener(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        WriteBlogActivity.onDiscardDraftClick(activity, dialog, v);
    }
}
