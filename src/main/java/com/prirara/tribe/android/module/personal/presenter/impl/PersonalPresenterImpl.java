/*
 * Keeps a member's profile and wall comments for a PersonalView and updates them from the API.
 * Profile, follow and unfollow calls all pass through request, which replaces accountInfo with
 * each answer. It then either shows the whole profile or only refreshes the follow state. Each
 * request runs via RxSchedulers.ioToMain, and every use of view is guarded by a null check, while
 * the stored fields change whether or not a view is attached.
 */
package com.prirara.tribe.android.module.personal.presenter.impl;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.personal.presenter.PersonalPresenter;
import com.prirara.tribe.android.module.personal.view.PersonalView;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers that arrive after the view detached are kept but not shown.
 */
public class PersonalPresenterImpl<V extends PersonalView> extends BasePreferencePresenter<V>
        implements PersonalPresenter {

    /**
     * This is the same list object that getComments hands out. loadComments refills it in place,
     * so anyone holding the reference sees the new comments after notifyDataSetChanged.
     */
    private final List<Comment> comments = new ArrayList<>();
    private String wallMemberId;
    private AccountInfo accountInfo;

    public PersonalPresenterImpl() {
    }

    /**
     * For the wall of memberId, which loadComments reads.
     */
    public PersonalPresenterImpl(String memberId) {
        // Only this constructor sets wallMemberId; the no-argument one leaves it null for
        // loadComments.
        wallMemberId = memberId;
    }

    @Override
    public void loadProfile(String memberId) {
        request(api.getProfile(memberId, SessionManager.getMember().id), false);
    }

    @Override
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    @Override
    public void startBackgroundAnimation() {
        if (view != null) {
            view.startBackgroundAnimation();
        }
    }

    @Override
    public void follow(String memberId) {
        request(api.follow(memberId, SessionManager.getMember().id), true);
    }

    @Override
    public void unfollow(String memberId) {
        request(api.unfollow(memberId, SessionManager.getMember().id), true);
    }

    /**
     * SessionManager's forced sign-out: the session is cleared and the sign-in screen opens.
     */
    @Override
    public void logout() {
        SessionManager.requestLogout();
    }

    @Override
    public void loadComments(boolean showLoading, int position) {
        if (showLoading && view != null) {
            view.showLoading();
        }
        api.getWallComments(wallMemberId).compose(RxSchedulers.<List<Comment>>ioToMain())
                .doFinally(() -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                })
                .subscribe(list -> {
                    // Clearing first replaces the list instead of appending to it, so reloading
                    // the same wall twice never doubles its comments.
                    comments.clear();
                    comments.addAll(list);
                    if (view != null) {
                        view.notifyDataSetChanged();
                        // Scrolls only after the view has been told of the new data, so position
                        // refers to the refreshed list.
                        view.scrollToPosition(position);
                    }
                }, this::showError);
    }

    @Override
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * The answer becomes the account info; a follow change only refreshes the follow state.
     */
    private void request(Observable<AccountInfo> call, boolean followChange) {
        call.compose(RxSchedulers.<AccountInfo>ioToMain()).subscribe(info -> {
            accountInfo = info;
            if (view != null && followChange) {
                view.updateFollowState();
            } else if (view != null) {
                view.showProfile(info);
            }
        }, this::showError);
    }

    private void showError(Throwable throwable) {
        if (view != null) {
            view.showError(ErrorUtils.getErrorMessage(throwable));
        }
    }
}
