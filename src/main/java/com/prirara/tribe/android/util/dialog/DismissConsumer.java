/*
 * Turns BottomListDialog's cancel-button clicks into calls to BottomListDialog.onCancelClicked.
 * That handler calls the cancel listener, if one is set, and then dismisses the captured dialog.
 * The click value is unused.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class DismissConsumer implements Consumer<Object> {

    private final BottomListDialog dialog;

    private DismissConsumer(BottomListDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<Object> create(BottomListDialog dialog) {
        return new DismissConsumer(dialog);
    }

    @Override
    public void accept(Object o) throws Exception {
        BottomListDialog.onCancelClicked(dialog, o);
    }
}
