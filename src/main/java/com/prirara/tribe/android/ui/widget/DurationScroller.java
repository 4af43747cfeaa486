/*
 * Scroller that runs every scroll it starts for one fixed duration, 1000 ms unless setDuration
 * changes it.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ali.fixHelper;

public class DurationScroller extends Scroller {
    private int mDuration = 1000;

    static {
        fixHelper.fixfunc(new int[]{4713, 4714, 4715});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Only scrolls started after this call use the new value; a running scroll keeps its duration.
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override public void startScroll(int startX, int startY,
                                      int dx,
                                      int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override public void startScroll(int startX, int startY,
                                      int dx, int dy,
                                      int duration) {
        // The duration argument is ignored, so any caller that passes its own still gets
        // mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
