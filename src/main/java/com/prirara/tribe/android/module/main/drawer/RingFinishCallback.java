/*
 * Handles the end of the check-in ring's animation. One instance is attached to each header
 * holder's ring, so the binding and listener it holds belong to that holder. A completed fill is
 * the only path shown by which the drawer reports a check-in.
 */
package com.prirara.tribe.android.module.main.drawer;

import android.view.View;

import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.ui.widget.PercentageRing;

final class RingFinishCallback implements PercentageRing.OnFinishListener {

    private final ItemMainDrawerHeaderBinding binding;
    private final DrawerItemAdapter.DrawerActionListener listener;

    private RingFinishCallback(ItemMainDrawerHeaderBinding binding, DrawerItemAdapter.DrawerActionListener listener) {
        this.binding = binding;
        this.listener = listener;
    }

    public static PercentageRing.OnFinishListener create(ItemMainDrawerHeaderBinding binding,
                                                         DrawerItemAdapter.DrawerActionListener listener) {
        return new RingFinishCallback(binding, listener);
    }

    @Override
    public void onAnimationFinished(boolean reset) {
        // A reset finish does nothing. Only a completed fill hides the ring and passes the header
        // binding to onCheckIn.
        if (!reset) {
            // The ring is hidden before onCheckIn runs, so it is already out of sight when the
            // listener updates the header.
            binding.checkInRing.setVisibility(View.INVISIBLE);
            listener.onCheckIn(binding);
        }
    }
}
