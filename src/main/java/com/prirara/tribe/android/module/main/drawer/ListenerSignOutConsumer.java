/*
 * Turns each click on the header's sign-out button into a call to
 * DrawerActionListener.onSignOutClicked. The emitted value is not read, and the listener is fixed
 * by create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerSignOutConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerSignOutConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerSignOutConsumer(listener);
    }

    @Override
    public void accept(Object o) {
        this.listener.onSignOutClicked();
    }
}
