/*
 * Turns each click on the header's task button into a call to DrawerActionListener.onTaskClicked.
 * The emitted value is not read, and the listener is fixed by create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerTaskConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerTaskConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerTaskConsumer(listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        this.listener.onTaskClicked();
    }
}
