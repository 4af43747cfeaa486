/*
 * Carries the member id and comment id of one comment into the BottomListDialog menu built in
 * PersonalFragment.showCommentMenu. Each item click is sent to onCommentMenuItemClick along with
 * those ids.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.dialog.BottomListDialog;

final class PersonalFragmentListCallback implements BottomListDialog.OnItemClickListener{

    private final PersonalFragment fragment;
    private final String memberId;
    private final String commentId;

    static {
        fixHelper.fixfunc(new int[]{56, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private PersonalFragmentListCallback(PersonalFragment fragment,String memberId,String commentId){
        this.fragment = fragment;
        this.memberId = memberId;
        this.commentId = commentId;
    }

    public static BottomListDialog.OnItemClickListener create(PersonalFragment fragment,String memberId,String commentId){
        return new PersonalFragmentListCallback(fragment,memberId,commentId);
    }

    @Override
    public void onItemClick(int position, String item) {
        // Position 0 is delete or report and position 1 is reply, matching the order of
        // showCommentMenu's item array; any other position does nothing. The item text is passed
        // on but not read.
        PersonalFragment.onCommentMenuItemClick(fragment, memberId, commentId, position, item);
    }
}
