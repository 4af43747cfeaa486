/*
 * CommentFragment calls this once a comment is posted from the dialog that
 * PersonalFragment.showReplyDialog opens. It scrolls the wall back to its first row.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.BaseEntity;
import com.prirara.tribe.android.module.comment.CommentFragment;

final class PersonalFragmentCommentCallback implements CommentFragment.Callback{

    private final PersonalFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{106, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private PersonalFragmentCommentCallback(PersonalFragment fragment){
        this.fragment = fragment;
    }

    public static CommentFragment.Callback create(PersonalFragment fragment){
        return new PersonalFragmentCommentCallback(fragment);
    }

    @Override
    public void onCommentPosted(BaseEntity entity) {
        // The posted entity is not used. scrollToPosition posts the scroll to the RecyclerView, so
        // it runs after work already queued there rather than at once.
        fragment.scrollToPosition(0);
    }
}
