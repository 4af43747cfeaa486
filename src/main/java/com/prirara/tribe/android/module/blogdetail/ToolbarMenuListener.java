/*
 * Routes clicks on a toolbar PopupMenu to BlogDetailActivity. Every item is handed, with the
 * activity this listener was created for, to the static onMenuItem.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.ali.fixHelper;

final class ToolbarMenuListener implements PopupMenu.OnMenuItemClickListener {

    static {
        fixHelper.fixfunc(new int[]{455, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private ToolbarMenuListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static PopupMenu.OnMenuItemClickListener create(BlogDetailActivity activity) {
        return new ToolbarMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // onMenuItem's boolean is returned unchanged, and PopupMenu treats true as the click
        // having been consumed.
        return BlogDetailActivity.onMenuItem(activity, item);
    }
}
