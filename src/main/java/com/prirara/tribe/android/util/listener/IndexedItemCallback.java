package com.prirara.tribe.android.util.listener;

public interface IndexedItemCallback<T> {

    /**
     * Delivers an item together with its int position i.
     */
    void onItem(int i, T t);
}
