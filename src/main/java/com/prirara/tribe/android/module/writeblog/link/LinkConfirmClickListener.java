/*
 * Positive-button listener for LinkDialog. It holds the dialog and the form binding, which is not
 * the dialog's inherited binding, and on click passes both, with the view, to
 * LinkDialog.onConfirmClick. That method reads the two fields, validates them and, when they are
 * valid, notifies the listener and dismisses the dialog.
 */
package com.prirara.tribe.android.module.writeblog.link;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.LinkDialogBinding;

final class LinkConfirmClickListener implements View.OnClickListener {

    private final LinkDialog        linkDialog;
    private final LinkDialogBinding binding;

    private LinkConfirmClickListener(LinkDialog linkDialog, LinkDialogBinding binding) {
        this.linkDialog = linkDialog;
        this.binding = binding;
    }

    static {
        fixHelper.fixfunc(new int[]{3365, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public static View.OnClickListener create(LinkDialog linkDialog, LinkDialogBinding binding) {
        return new LinkConfirmClickListener(linkDialog, binding);
    }

    @Override
    public void onClick(View view) {
        LinkDialog.onConfirmClick(linkDialog, binding, view);
    }
}
