package com.prirara.tribe.android.util.listener;

public interface IndexedItemCallback<T> {

    /**
     * Delivers an item together with its position.
     */
    void onItem(int position, T item);
}
