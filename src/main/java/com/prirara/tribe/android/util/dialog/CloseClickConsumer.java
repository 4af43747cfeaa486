/*
 * Turns a click stream into calls to ShareDialog.onCloseClicked with the captured dialog, which
 * dismisses it. The click value is passed along but not used.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class CloseClickConsumer implements Consumer<Object> {

    private final ShareDialog dialog;

    private CloseClickConsumer(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<Object> create(ShareDialog dialog) {
        return new CloseClickConsumer(dialog);
    }

    @Override
    public void accept(Object o) throws Exception {
        ShareDialog.onCloseClicked(dialog, o);
    }
}
