/*
 * Click listener that captures an activity, a string and a dialog when it is built. On click it
 * forwards all three, with the view, to WriteBlogActivity.onKeepDraftClick. The string reference
 * is fixed at creation, so the handler receives that value even if the caller's variable later
 * changes.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class TextDialogClickListener implements View.OnClickListener {

    private final WriteBlogActivity activity;
    private final String            text;
    private final Dialog            dialog;

    private TextDialogClickListener(WriteBlogActivity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    static {
        fixHelper.fixfunc(new int[]{8012, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Pass the exact text the handler should receive when the button is pressed.
     */
    public static View.OnClickListener create(WriteBlogActivity activity, String text, Dialog dialog) {
        return new TextDialogClickListener(activity, text, dialog);
    }

    @Override
    public void onClick(View view) {
        WriteBlogActivity.onKeepDraftClick(activity, text, dialog, view);
    }
}
