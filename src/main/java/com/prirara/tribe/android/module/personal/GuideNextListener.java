/*
 * Callback for the profile guide overlay: once the overlay has laid out, it calls
 * PersonalActivity.showGuide with the stored activity, which adds the highlight steps and shows
 * them if not yet seen.
 */
package com.prirara.tribe.android.module.personal;

import zhy.com.highlight.interfaces.HighLightInterface;

final class GuideNextListener implements HighLightInterface.OnLayoutCallback {

    private final PersonalActivity activity;

    private GuideNextListener(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static HighLightInterface.OnLayoutCallback create(final PersonalActivity activity) {
        return new GuideNextListener(activity);
    }

    @Override
    public void onLayouted() {
        PersonalActivity.showGuide(activity);
    }
}
