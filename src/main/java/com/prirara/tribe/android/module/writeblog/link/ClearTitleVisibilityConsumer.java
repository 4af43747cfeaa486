/*
 * Consumer subscribed to clicks on the title's clear button in LinkDialog. The emitted click value
 * is discarded, and LinkDialog.clearTitle empties the title field.
 */
package com.prirara.tribe.android.module.writeblog.link;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.LinkDialogBinding;

import io.reactivex.functions.Consumer;

final class ClearTitleVisibilityConsumer implements Consumer {

    private final LinkDialogBinding binding;

    private ClearTitleVisibilityConsumer(LinkDialogBinding binding) {
        this.binding = binding;
    }

    static {
        fixHelper.fixfunc(new int[]{3209, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public static Consumer create(LinkDialogBinding binding) {
        return new ClearTitleVisibilityConsumer(binding);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The resulting empty text reaches the title stream, whose consumer then hides this same
        // button.
        LinkDialog.clearTitle(binding, value);
    }
}
