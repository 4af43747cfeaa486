/*
 * Rx consumer for the unsubscribe button; each click, whatever its emitted value, calls
 * unsubscribeMember on the stored activity, which opens the follow screen passing false.
 */
package com.prirara.tribe.android.module.personal;

import io.reactivex.functions.Consumer;

final class UnsubscribeConsumer implements Consumer {

    private final PersonalActivity activity;

    private UnsubscribeConsumer(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(final PersonalActivity activity) {
        return new UnsubscribeConsumer(activity);
    }

    @Override
    public void accept(final Object object) throws Exception {
        activity.unsubscribeMember();
    }
}
