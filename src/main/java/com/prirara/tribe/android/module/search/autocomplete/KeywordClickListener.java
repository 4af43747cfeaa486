/*
 * Turns a tap on a keyword row into onKeywordClick with the row's layout position, read at the
 * moment of the tap. That position indexes the adapter's filtered list, so getItem gives the
 * tapped keyword.
 */
package com.prirara.tribe.android.module.search.autocomplete;

import android.view.View;

final class KeywordClickListener implements View.OnClickListener {

    private final AutocompleteAdapter.KeywordViewHolder holder;
    private final AutocompleteAdapter.KeywordListener listener;

    private KeywordClickListener(AutocompleteAdapter.KeywordViewHolder holder, AutocompleteAdapter.KeywordListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static View.OnClickListener create(AutocompleteAdapter.KeywordViewHolder holder, AutocompleteAdapter.KeywordListener listener) {
        return new KeywordClickListener(holder, listener);
    }

    @Override
    public void onClick(View view) {
        listener.onKeywordClick(holder.getLayoutPosition());
    }
}
