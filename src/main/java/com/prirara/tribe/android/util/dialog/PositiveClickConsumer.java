/*
 * Forwards clicks of CommonDialog's positive button to CommonDialog.onPositiveClicked. That
 * handler reports the input text in input mode, calls the positive listener and dismisses when
 * dismissOnPositive holds.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class PositiveClickConsumer implements Consumer<Object> {

    private final CommonDialog dialog;

    private PositiveClickConsumer(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<Object> create(CommonDialog dialog) {
        return new PositiveClickConsumer(dialog);
    }

    @Override
    public void accept(Object o) throws Exception {
        CommonDialog.onPositiveClicked(dialog, o);
    }
}
