/*
 * Receives each text change of CommonDialog's input field and calls CommonDialog.onInputChanged,
 * which recomputes whether the positive button is enabled. The text itself is ignored, because the
 * dialog rereads the field.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class InputChangeConsumer implements Consumer<CharSequence> {

    private final CommonDialog dialog;

    private InputChangeConsumer(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer<CharSequence> create(CommonDialog dialog) {
        return new InputChangeConsumer(dialog);
    }

    @Override
    public void accept(CharSequence input) throws Exception {
        CommonDialog.onInputChanged(dialog, input);
    }
}
