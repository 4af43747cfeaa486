package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.MenuPopupWindow;

final class ReplyFilter implements MenuPopupWindow.MenuItemFilter {

    static {
        fixHelper.fixfunc(new int[]{456, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Whether "delete" and "report" show; the other items always do. Both flags are fixed at
     * creation, and no activity reference is kept.
     */
    private final boolean showDelete;
    private final boolean showReport;

    private ReplyFilter(boolean showDelete, boolean showReport) {
        this.showDelete = showDelete;
        this.showReport = showReport;
    }

    public static MenuPopupWindow.MenuItemFilter create(boolean showDelete, boolean showReport) {
        return new ReplyFilter(showDelete, showReport);
    }

    @Override
    public boolean isItemVisible(int id) {
        return id == R.id.menu_delete ? showDelete : id == R.id.menu_report ? showReport : true;
    }
}
