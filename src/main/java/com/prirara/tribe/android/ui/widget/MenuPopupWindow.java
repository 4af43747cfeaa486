/*
 * Popup that shows a menu resource's items as rows in dialog_menu's itemContainer, skipping items
 * the optional filter rejects by id. The menu resource is inflated into a PopupMenu's Menu only to
 * obtain MenuItems; each kept item becomes an item_menu row whose click goes through
 * MenuItemClickHandler to onItemClick, which calls the listener and then dismisses. addMenuItem
 * records each row's divider in lastDivider so the constructor can hide the last one.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.DialogMenuBinding;

public class MenuPopupWindow extends PopupWindow {
    private final LayoutInflater mInflater;
    /**
     * Null keeps every item of the menu.
     */
    private final MenuItemFilter filter;
    /**
     * The divider of the most recently added row, or the container while no row has been added.
     */
    private View                 lastDivider;
    private PopupMenu.OnMenuItemClickListener itemClickListener;

    static {
        fixHelper.fixfunc(new int[]{4696, 4697});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public MenuPopupWindow(Context context, int menuRes, MenuItemFilter filter) {
        super(context);
        mInflater = LayoutInflater.from(context);
        this.filter = filter;
        DialogMenuBinding binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_menu, null, false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with focusable and the background set below, this lets a touch outside the
        // popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_particulars_window_bg));
        // This PopupMenu is never shown; its Menu serves only as a target for inflating menuRes.
        PopupMenu popup = new PopupMenu(context, null);
        Menu menu = popup.getMenu();
        MenuInflater inflater = new MenuInflater(context);
        inflater.inflate(menuRes, menu);
        // Hidden below: the last row's divider, or the empty list when every item is filtered out.
        lastDivider = binding.itemContainer;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (this.filter != null && !this.filter.isItemVisible(item.getItemId()))
                continue;
            addMenuItem(binding.itemContainer, item);
        }
        // Example: with items A, B and C where the filter rejects C, B's divider is hidden.
        lastDivider.setVisibility(View.GONE);
    }

    static void onItemClick(MenuPopupWindow popup, MenuItem item, View view) {
        if (popup.itemClickListener != null) {
            popup.itemClickListener.onMenuItemClick(item);
        }
        // The popup closes after the listener runs, whatever the listener returns.
        popup.dismiss();
    }

    private void addMenuItem(LinearLayout container, MenuItem item) {
        // Inflated against the container so its layout params apply, but not attached until
        // addView.
        View row = mInflater.inflate(R.layout.item_menu, container, false);
        ((TextView) row.findViewById(R.id.menu_item_title)).setText(item.getTitle());
        row.setOnClickListener(MenuItemClickHandler.create(this, item));
        container.addView(row);
        // The constructor hides the last row's divider.
        lastDivider = row.findViewById(R.id.menu_item_divider);
    }

    public void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface MenuItemFilter {
        boolean isItemVisible(int itemId);
    }
}
