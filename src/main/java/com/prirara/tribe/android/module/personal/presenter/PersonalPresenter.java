package com.prirara.tribe.android.module.personal.presenter;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;

import java.util.List;

/**
 * A member's profile as the signed-in member sees it, following, signing out, and the comments
 * left on the member's wall.
 */
public interface PersonalPresenter extends BasePresenter {

    void loadProfile(String memberId);

    /**
     * The last profile loaded, null before the first answer.
     */
    AccountInfo getAccountInfo();

    void startBackgroundAnimation();

    void follow(String memberId);

    void unfollow(String memberId);

    void logout();

    /**
     * Reloads the wall's comments, then scrolls to position. showLoading asks for the loading
     * state, which ends however the load ends.
     */
    void loadComments(boolean showLoading, int position);

    List<Comment> getComments();
}
