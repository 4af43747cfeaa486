package com.prirara.tribe.android.module.main.drawer;

import a.does.not.Exists2;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.module.base.adapter.PagerAdapter;

import java.util.List;

public class DrawerPagerAdapter extends PagerAdapter {
    private List<Topic> items;

    static {
        fixHelper.fixfunc(new int[]{444, 445, 446});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Keeps the caller's topic list by reference, so later changes the caller makes to it are seen
     * here. Titles go to the base adapter.
     */
    public DrawerPagerAdapter(FragmentManager fm, String[] titles, List<Topic> items) {
        super(fm, titles);
        this.items = items;
    }

    private native String KS();

    public native void cG(String keyword);

    @Override
    protected native Fragment createFragment(int position);
}
