/*
 * Rx consumer for the back button's click stream: it ignores the emitted item and finishes the
 * PersonalActivity passed to create, closing the profile screen.
 */
package com.prirara.tribe.android.module.personal;

import io.reactivex.functions.Consumer;

final class FinishConsumer implements Consumer {

    private final PersonalActivity activity;

    private FinishConsumer(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(final PersonalActivity activity) {
        return new FinishConsumer(activity);
    }

    @Override
    public void accept(final Object object) throws Exception {
        activity.finish();
    }
}
