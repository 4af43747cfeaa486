/*
 * Connects an RxJava stream to ShareDialog. create captures one dialog, and each value passed to
 * accept goes, with that dialog, to the static ShareDialog.onCopyLinkClicked.
 */
package com.prirara.tribe.android.util.dialog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class CopyLinkConsumer implements Consumer<Object> {

    private final ShareDialog source;

    static {
        fixHelper.fixfunc(new int[]{5011, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private CopyLinkConsumer(ShareDialog source) {
        this.source = source;
    }

    /**
     * Returns a raw Consumer, so it fits streams of any element type.
     */
    public static Consumer create(ShareDialog shareDialog) {
        return new CopyLinkConsumer(shareDialog);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ShareDialog.onCopyLinkClicked(source, obj);
    }
}
