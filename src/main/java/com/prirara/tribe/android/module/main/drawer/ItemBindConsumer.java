/*
 * Connects a topic row's click stream to DrawerItemViewHolder.notifyItemSelected, passing the
 * holder and listener fixed at creation. The listener then gets the topic the row holds at click
 * time.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ItemBindConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerItemViewHolder holder;
    private final DrawerItemAdapter.DrawerActionListener listener;

    private ItemBindConsumer(DrawerItemAdapter.DrawerItemViewHolder holder, DrawerItemAdapter.DrawerActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerItemViewHolder holder, DrawerItemAdapter.DrawerActionListener listener) {
        return new ItemBindConsumer(holder, listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        // o is passed on unchanged, and notifyItemSelected does not use it.
        DrawerItemAdapter.DrawerItemViewHolder.notifyItemSelected(holder, listener, o);
    }
}
