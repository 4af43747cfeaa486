/*
 * Takes each touch event on the drawer header's check-in button and passes it, with the holder and
 * binding fixed at creation, to DrawerHeaderViewHolder.handleCheckInTouch, which decides what a
 * press or release does.
 */
package com.prirara.tribe.android.module.main.drawer;

import android.view.MotionEvent;

import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;

import io.reactivex.functions.Consumer;

final class CheckInTouchConsumer implements Consumer<MotionEvent> {

    private final DrawerHeaderAdapter.DrawerHeaderViewHolder holder;
    private final ItemMainDrawerHeaderBinding binding;

    private CheckInTouchConsumer(DrawerHeaderAdapter.DrawerHeaderViewHolder holder, ItemMainDrawerHeaderBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    /**
     * The constructor is private, so other classes can only get an instance through this factory.
     */
    public static Consumer<MotionEvent> create(DrawerHeaderAdapter.DrawerHeaderViewHolder holder, ItemMainDrawerHeaderBinding binding) {
        return new CheckInTouchConsumer(holder, binding);
    }

    @Override
    public void accept(MotionEvent event) throws Exception {
        DrawerHeaderAdapter.DrawerHeaderViewHolder.handleCheckInTouch(holder, binding, event);
    }
}
