/*
 * Consumer fed by the link field's text-change stream in LinkDialog. Each emitted value is cast to
 * CharSequence and passed to updateClearLink, which shows or hides the link's clear button.
 */
package com.prirara.tribe.android.module.writeblog.link;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.LinkDialogBinding;

import io.reactivex.functions.Consumer;

final class ClearLinkConsumer implements Consumer {

    private final LinkDialogBinding binding;

    private ClearLinkConsumer(LinkDialogBinding binding) {
        this.binding = binding;
    }

    static {
        fixHelper.fixfunc(new int[]{3167, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public static Consumer create(LinkDialogBinding binding) {
        return new ClearLinkConsumer(binding);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The cast throws ClassCastException if the stream emits anything other than a
        // CharSequence.
        LinkDialog.updateClearLink(binding, (CharSequence) value);
    }
}
