package com.prirara.tribe.android.module.personal;

import io.reactivex.functions.Consumer;

/**
 * Avatar click consumer. It ignores the emitted item and opens profile editing.
 */
final class ShareConsumer implements Consumer {

    private final PersonalActivity activity;

    private ShareConsumer(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(final PersonalActivity activity) {
        return new ShareConsumer(activity);
    }

    @Override
    public void accept(final Object object) throws Exception {
        activity.editProfile();
    }
}
