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
     * Whether "delete" (flagOne) and "report" (flagTwo) show; the other items always do. Both
     * flags are fixed at creation, and no activity reference is kept.
     */
    private final boolean flagOne;
    private final boolean flagTwo;

    private ReplyFilter(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public static MenuPopupWindow.MenuItemFilter create(boolean flagOne, boolean flagTwo) {
        return new ReplyFilter(flagOne, flagTwo);
    }

    @Override
    public boolean isItemVisible(int id) {
        return id == R.id.menu_delete ? flagOne : id == R.id.menu_report ? flagTwo : true;
    }
}
