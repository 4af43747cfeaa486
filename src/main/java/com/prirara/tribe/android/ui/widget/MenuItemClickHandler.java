/*
 * Click listener for one menu row that passes the click, with its MenuItem, to
 * MenuPopupWindow.onItemClick, which notifies the listener and dismisses the popup.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;

final class MenuItemClickHandler implements View.OnClickListener {
    private final MenuPopupWindow popup;
    private final MenuItem        menuItem;

    static {
        fixHelper.fixfunc(new int[]{4754, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private MenuItemClickHandler(MenuPopupWindow popup, MenuItem menuItem) {
        this.popup = popup;
        this.menuItem = menuItem;
    }

    public static View.OnClickListener create(MenuPopupWindow popup, MenuItem menuItem) {
        return new MenuItemClickHandler(popup, menuItem);
    }

    @Override
    public void onClick(View view) {
        // The popup's listener is read at click time, so one set after the rows were built still
        // receives clicks.
        MenuPopupWindow.onItemClick(popup, menuItem, view);
    }
}
