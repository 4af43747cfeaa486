/*
 * Turns each click emitted for the header's avatar image into a call to
 * DrawerActionListener.onAvatarClicked. The emitted value is ignored, and the listener is fixed by
 * create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerAvatarConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerAvatarConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerAvatarConsumer(listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        this.listener.onAvatarClicked();
    }
}
