/*
 * Rx consumer for the logout button's clicks; it ignores the emitted item and asks the stored
 * activity to show its logout confirmation dialog before anything else happens.
 */
package com.prirara.tribe.android.module.personal;

import io.reactivex.functions.Consumer;

final class ShowLogoutConsumer implements Consumer {

    private final PersonalActivity activity;

    private ShowLogoutConsumer(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(final PersonalActivity activity) {
        return new ShowLogoutConsumer(activity);
    }

    @Override
    public void accept(final Object object) throws Exception {
        activity.showLogoutDialog();
    }
}
