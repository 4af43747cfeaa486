/*
 * Turns each click on the header's reward button into a call to
 * DrawerActionListener.onRewardClicked. The emitted value is not read, and the listener is fixed
 * by create.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ListenerRewardConsumer implements Consumer<Object> {

    private final DrawerItemAdapter.DrawerActionListener listener;

    private ListenerRewardConsumer(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    public static Consumer<Object> create(DrawerItemAdapter.DrawerActionListener listener) {
        return new ListenerRewardConsumer(listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        this.listener.onRewardClicked();
    }
}
