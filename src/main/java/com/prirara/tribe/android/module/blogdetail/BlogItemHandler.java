package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.dialog.BottomListDialog;

/**
 * The save menu of a held picture: its one entry saves the image (text) under its title (extra).
 * One BlogDetailActivity and the two strings are fixed at creation.
 */
final class BlogItemHandler implements BottomListDialog.OnItemClickListener {

    static {
        fixHelper.fixfunc(new int[]{832, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;
    private final String text;
    private final String extra;

    private BlogItemHandler(BlogDetailActivity activity, String text, String extra) {
        this.activity = activity;
        this.text = text;
        this.extra = extra;
    }

    public static BottomListDialog.OnItemClickListener create(BlogDetailActivity activity, String text, String extra) {
        return new BlogItemHandler(activity, text, extra);
    }

    @Override
    public void onItemClick(int position, String value) {
        if (position == 0) {
            LevelIcons.saveImage(activity, text, extra);
        }
    }
}
