/*
 * Turns each click emitted for the header's back button into a call to
 * DrawerActionListener.onBackPressed. The emitted value is ignored, and the listener is fixed by
 * create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerBackConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerBackConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerBackConsumer(listener);
    }

    @Override
    public void accept(Object o) {
        this.listener.onBackPressed();
    }
}
