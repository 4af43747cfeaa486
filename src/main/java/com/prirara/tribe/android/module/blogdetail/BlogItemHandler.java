package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.dialog.BottomListDialog;

/**
 * The save menu of a held picture: its one entry saves the image under its title.
 * One BlogDetailActivity, the image and the title are fixed at creation.
 */
final class BlogItemHandler implements BottomListDialog.OnItemClickListener {

    static {
        fixHelper.fixfunc(new int[]{832, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;
    private final String image;
    private final String title;

    private BlogItemHandler(BlogDetailActivity activity, String image, String title) {
        this.activity = activity;
        this.image = image;
        this.title = title;
    }

    public static BottomListDialog.OnItemClickListener create(BlogDetailActivity activity, String image, String title) {
        return new BlogItemHandler(activity, image, title);
    }

    @Override
    public void onItemClick(int position, String value) {
        if (position == 0) {
            LevelIcons.saveImage(activity, image, title);
        }
    }
}
