/*
 * Turns each click on the header's sign-in button into a call to
 * DrawerActionListener.onSignInClicked. The emitted value is not read, and the listener is fixed
 * by create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerSignInConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerSignInConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerSignInConsumer(listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        this.listener.onSignInClicked();
    }
}
