/*
 * Turns a tap on a row's delete icon into onKeywordDelete with the row's layout position at tap
 * time. Passing that position to the adapter's remove drops the shown keyword from the history and
 * rebuilds the rows.
 */
package com.prirara.tribe.android.module.search.autocomplete;

import android.view.View;

final class KeywordDeleteListener implements View.OnClickListener {

    private final AutocompleteAdapter.KeywordViewHolder holder;
    private final AutocompleteAdapter.KeywordListener listener;

    private KeywordDeleteListener(AutocompleteAdapter.KeywordViewHolder holder, AutocompleteAdapter.KeywordListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static View.OnClickListener create(AutocompleteAdapter.KeywordViewHolder holder, AutocompleteAdapter.KeywordListener listener) {
        return new KeywordDeleteListener(holder, listener);
    }

    @Override
    public void onClick(View view) {
        listener.onKeywordDelete(holder.getLayoutPosition());
    }
}
