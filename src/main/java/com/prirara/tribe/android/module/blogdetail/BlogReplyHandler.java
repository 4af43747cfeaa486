/*
 * Adapts CommentFragment.Callback to BlogDetailActivity. When the comment fragment reports a
 * posted comment, the entity is forwarded to the activity's onCommentPosted. Each instance is tied
 * to the one activity passed to create().
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.BaseEntity;
import com.prirara.tribe.android.data.model.CommentCell;
import com.prirara.tribe.android.module.comment.CommentFragment;

final class BlogReplyHandler implements CommentFragment.Callback {

    static {
        fixHelper.fixfunc(new int[]{801, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final BlogDetailActivity activity;

    private BlogReplyHandler(BlogDetailActivity activity) {
        this.activity = activity;
    }

    public static CommentFragment.Callback create(BlogDetailActivity activity) {
        return new BlogReplyHandler(activity);
    }

    @Override
    public void onCommentPosted(BaseEntity entity) {
        // The entity is cast to CommentCell, so a callback with any other BaseEntity subtype
        // throws ClassCastException.
        activity.onCommentPosted((CommentCell) entity);
    }
}
