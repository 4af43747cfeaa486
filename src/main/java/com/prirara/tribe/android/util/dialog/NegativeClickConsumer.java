/*
 * Forwards clicks of CommonDialog's negative button to CommonDialog.onNegativeClicked. That
 * handler calls the negative listener, if one is set, and dismisses when dismissOnNegative holds.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class NegativeClickConsumer implements Consumer<Object> {

    private final CommonDialog dialog;

    private NegativeClickConsumer(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<Object> create(CommonDialog dialog) {
        return new NegativeClickConsumer(dialog);
    }

    @Override
    public void accept(Object o) throws Exception {
        CommonDialog.onNegativeClicked(dialog, o);
    }
}
