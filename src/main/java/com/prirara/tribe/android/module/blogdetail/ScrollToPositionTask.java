/*
 * A Runnable that, when run, jumps one BlogDetailActivity's list to a fixed row. It reads the
 * activity's layoutManager only at run time, so that field must be set by then.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class ScrollToPositionTask implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{469, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;
    private final int position;

    private ScrollToPositionTask(BlogDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Runnable create(BlogDetailActivity activity, int position) {
        return new ScrollToPositionTask(activity, position);
    }

    /**
     * Puts the row at the list's top.
     */
    @Override
    public void run() {
        // Offset 0 aligns the row's top edge with the list's top, and the jump is immediate rather
        // than animated.
        activity.layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
