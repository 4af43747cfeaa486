/*
 * Rx consumer for the subscribe button; each click, whatever its emitted value, calls
 * subscribeMember on the stored activity, which opens the follow screen with true.
 */
package com.prirara.tribe.android.module.personal;

import io.reactivex.functions.Consumer;

final class SubscribeConsumer implements Consumer {

    private final PersonalActivity activity;

    private SubscribeConsumer(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(final PersonalActivity activity) {
        return new SubscribeConsumer(activity);
    }

    @Override
    public void accept(final Object object) throws Exception {
        activity.subscribeMember();
    }
}
