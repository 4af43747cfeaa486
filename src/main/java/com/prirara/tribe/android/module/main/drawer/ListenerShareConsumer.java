/*
 * Turns each click on the header's share button into a call to
 * DrawerActionListener.onShareClicked. The emitted value is not read, and the listener is fixed by
 * create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerShareConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerShareConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerShareConsumer(listener);
    }

    @Override
    public void accept(Object o) {
        this.listener.onShareClicked();
    }
}
