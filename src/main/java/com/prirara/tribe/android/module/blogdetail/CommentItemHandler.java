/*
 * Handles picks in the image bottom-list menu of AllReplyActivity. The activity, image and title
 * are fixed at creation, and each pick is passed on with them to the activity's static
 * onImageMenuItemClick.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.dialog.BottomListDialog;

final class CommentItemHandler implements BottomListDialog.OnItemClickListener {

    static {
        fixHelper.fixfunc(new int[]{281, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final AllReplyActivity activity;
    private final String image;
    private final String title;

    private CommentItemHandler(AllReplyActivity activity, String image, String title) {
        this.activity = activity;
        this.image = image;
        this.title = title;
    }

    public static BottomListDialog.OnItemClickListener create(AllReplyActivity activity, String image, String title) {
        return new CommentItemHandler(activity, image, title);
    }

    @Override
    public void onItemClick(int position, String value) {
        // Every position is forwarded unfiltered, together with the item's text, so deciding what
        // each row does, and ignoring unknown positions, is up to onImageMenuItemClick.
        AllReplyActivity.onImageMenuItemClick(activity, image, title, position, value);
    }
}
