package com.prirara.tribe.android.module.personal.view;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;

/**
 * What PersonalPresenter tells its host. The profile calls go to PersonalActivity, the list calls
 * to its leave-words tab (PersonalFragment); each host overrides the calls it shows.
 */
public interface PersonalView {

    default void showProfile(AccountInfo accountInfo) {
    }

    default void startBackgroundAnimation() {
    }

    /**
     * The followed flag and the counts of the presenter's account info changed.
     */
    default void updateFollowState() {
    }

    default void onMemberProfileUpdateEvent(MemberProfileUpdateEvent event) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * The presenter's comments changed.
     */
    default void notifyDataSetChanged() {
    }

    default void scrollToPosition(int position) {
    }

    default void showError(String message) {
    }
}
