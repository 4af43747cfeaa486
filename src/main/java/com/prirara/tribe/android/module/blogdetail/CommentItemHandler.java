package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.dialog.BottomListDialog;

/**
 * BottomListDialog item listener that keeps one AllReplyActivity and two strings fixed at
 * creation. To use other strings, create a new listener.
 */
final class CommentItemHandler implements BottomListDialog.OnItemClickListener {

    static {
        fixHelper.fixfunc(new int[]{281, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final AllReplyActivity activity;
    private final String text;
    private final String extra;

    private CommentItemHandler(AllReplyActivity activity, String text, String extra) {
        this.activity = activity;
        this.text = text;
        this.extra = extra;
    }

    public static BottomListDialog.OnItemClickListener create(AllReplyActivity activity, String text, String extra) {
        return new CommentItemHandler(activity, text, extra);
    }

    @Override
    public void onItemClick(int position, String value) {
        AllReplyActivity.access$3300(activity, text, extra, position, value);
    }
}
