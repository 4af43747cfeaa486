/*
 * A click listener shared by the option views of one dialog. Each view's tag is its index into
 * options. A click closes the dialog and reports the chosen value, with the OptionItem, to
 * BlogDetailActivity.onOption.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.prirara.tribe.android.dialog.OptionItem;

final class DialogOptionListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{405, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;
    private final Dialog dialog;
    /**
     * The options' texts; each option's view is tagged with its index. The array is stored as
     * given, not copied.
     */
    private final int[] options;
    private final OptionItem dataHolder;

    private DialogOptionListener(BlogDetailActivity activity, Dialog dialog, int[] options, OptionItem dataHolder) {
        this.activity = activity;
        this.dialog = dialog;
        this.options = options;
        this.dataHolder = dataHolder;
    }

    public static View.OnClickListener create(BlogDetailActivity activity, Dialog dialog, int[] options, OptionItem dataHolder) {
        return new DialogOptionListener(activity, dialog, options, dataHolder);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The tag must be an Integer within bounds: with options {a, b, c}, a view tagged 1 sends
        // b. A missing tag throws NullPointerException on unboxing, and tag 3 throws
        // ArrayIndexOutOfBoundsException after the dialog is dismissed.
        BlogDetailActivity.onOption(activity, options[(int) v.getTag()], dataHolder);
    }
}
