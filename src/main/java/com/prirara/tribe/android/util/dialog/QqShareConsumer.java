/*
 * Forwards clicks of ShareDialog's QQ button to ShareDialog.onQqClicked. That handler dismisses
 * the dialog and, when a share listener is set, reports the share and logs an analytics event.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class QqShareConsumer implements Consumer<Object> {
    private final ShareDialog dialog;

    private QqShareConsumer(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<Object> create(ShareDialog dialog) {
        return new QqShareConsumer(dialog);
    }

    @Override
    public void accept(Object o) throws Exception {
        ShareDialog.onQqClicked(dialog, o);
    }
}
