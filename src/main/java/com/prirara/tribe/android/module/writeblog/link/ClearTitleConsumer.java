/*
 * Consumer fed by the title field's text-change stream in LinkDialog. Each value is cast to
 * CharSequence and handed to updateClearTitle, which shows the title's clear button only while
 * there is text.
 */
package com.prirara.tribe.android.module.writeblog.link;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.LinkDialogBinding;

import io.reactivex.functions.Consumer;

final class ClearTitleConsumer implements Consumer {

    private final LinkDialogBinding binding;

    private ClearTitleConsumer(LinkDialogBinding binding) {
        this.binding = binding;
    }

    static {
        fixHelper.fixfunc(new int[]{3261, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public static Consumer create(LinkDialogBinding binding) {
        return new ClearTitleConsumer(binding);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Throws ClassCastException if the stream ever emits a value that is not a CharSequence.
        LinkDialog.updateClearTitle(binding, (CharSequence) value);
    }
}
