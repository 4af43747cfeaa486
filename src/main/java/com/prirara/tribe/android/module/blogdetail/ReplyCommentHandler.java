/*
 * Answers CommentFragment's posted-comment callback for AllReplyActivity by showing a short toast
 * with the comment_posted string, using the activity as the toast's context.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BaseEntity;
import com.prirara.tribe.android.module.comment.CommentFragment;

final class ReplyCommentHandler implements CommentFragment.Callback {

    static {
        fixHelper.fixfunc(new int[]{28, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private final AllReplyActivity activity;

    private ReplyCommentHandler(AllReplyActivity activity) {
        this.activity = activity;
    }

    public static CommentFragment.Callback create(AllReplyActivity activity) {
        return new ReplyCommentHandler(activity);
    }

    /**
     * The new-comment event reloads the thread; this says it went through.
     */
    @Override
    public void onCommentPosted(BaseEntity entity) {
        // The posted entity is never read, so the toast is the same for every comment, and nothing
        // on the reply screen is updated from here.
        Toast.makeText(activity, R.string.comment_posted, Toast.LENGTH_SHORT).show();
    }
}
