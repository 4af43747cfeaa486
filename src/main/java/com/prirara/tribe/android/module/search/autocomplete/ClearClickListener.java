/*
 * Forwards a tap on the clear row to KeywordListener.onClearClick. The listener given when the row
 * was created is kept, so a later setListener does not reach rows that already exist.
 */
package com.prirara.tribe.android.module.search.autocomplete;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {

    private final AutocompleteAdapter.KeywordListener listener;

    private ClearClickListener(AutocompleteAdapter.KeywordListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(AutocompleteAdapter.KeywordListener listener) {
        return new ClearClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        listener.onClearClick();
    }
}
