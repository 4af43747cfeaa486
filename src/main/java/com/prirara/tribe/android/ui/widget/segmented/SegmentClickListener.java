/*
 * Click listener that moves a SegmentedButtonGroup to one fixed segment: create binds a group and
 * a position, and each click passes that position to setPosition.
 */
package com.prirara.tribe.android.ui.widget.segmented;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class SegmentClickListener implements View.OnClickListener {

    private final SegmentedButtonGroup group;
    private final int position;

    // Binds the native methods of this class through fixHelper.
    static {
        fixHelper.fixfunc(new int[]{2774, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private SegmentClickListener(SegmentedButtonGroup group, int position) {
        this.group = group;
        this.position = position;
    }

    /**
     * Returns a new listener on each call; every segment needs its own, since the position is
     * fixed when the listener is built.
     */
    public static View.OnClickListener create(SegmentedButtonGroup group, int position) {
        return new SegmentClickListener(group, position);
    }

    @Override
    public void onClick(View view) {
        group.setPosition(position);
    }
}
