/*
 * A Runnable holding one BlogDetailActivity and a row position. When run, it smooth-scrolls the
 * activity's recycler view toward that row. It reads binding only at run time, so binding must be
 * set before the task runs.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class ShowCommentTask implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{480, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;
    private final int position;

    private ShowCommentTask(BlogDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Runnable create(BlogDetailActivity activity, int position) {
        return new ShowCommentTask(activity, position);
    }

    /**
     * Scrolls smoothly until the row shows.
     */
    @Override
    public void run() {
        // The position is used as given; it is not checked against the adapter's item count here.
        activity.binding.recyclerView.smoothScrollToPosition(position);
    }
}
