/*
 * Ties one BottomListDialog row's click stream to BottomListDialog.onItemClicked. The row index
 * and text are fixed when the consumer is created, so every click reports the same pair to the
 * item listener before the dialog dismisses.
 */
package com.prirara.tribe.android.util.dialog;

import io.reactivex.functions.Consumer;

final class ItemClickConsumer implements Consumer<Object> {

    private final int position;
    private final String text;
    private final BottomListDialog dialog;

    private ItemClickConsumer(BottomListDialog dialog, int position, String text) {
        this.dialog = dialog;
        this.position = position;
        this.text = text;
    }

    public static Consumer<Object> create(BottomListDialog dialog, int position, String text) {
        return new ItemClickConsumer(dialog, position, text);
    }

    @Override
    public void accept(Object o) throws Exception {
        BottomListDialog.onItemClicked(dialog, position, text, o);
    }
}
