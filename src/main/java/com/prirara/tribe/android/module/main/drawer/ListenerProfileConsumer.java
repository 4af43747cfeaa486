/*
 * Turns each click on the header's profile layout into a call to
 * DrawerActionListener.onProfileClicked. The emitted value is not read, and the listener is fixed
 * by create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerProfileConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerProfileConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerProfileConsumer(listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        this.listener.onProfileClicked();
    }
}
