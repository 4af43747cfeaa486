/*
 * Rx consumer for the follow button's clicks; each emission, whatever its value, calls
 * toggleFollow on the stored activity to follow or unfollow the shown member.
 */
package com.prirara.tribe.android.module.personal;

import io.reactivex.functions.Consumer;

final class FollowConsumer implements Consumer {

    private final PersonalActivity activity;

    private FollowConsumer(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(final PersonalActivity activity) {
        return new FollowConsumer(activity);
    }

    @Override
    public void accept(final Object object) throws Exception {
        activity.toggleFollow();
    }
}
