package com.prirara.tribe.android.module.personal;

/**
 * Guide callback that runs PersonalActivity.showGuide for the activity it was created with.
 */
final class GuideNextListener implements d.a.a.a.a_2.b_2 {

    private final PersonalActivity activity;

    private GuideNextListener(final PersonalActivity activity) {
        this.activity = activity;
    }

    public static d.a.a.a.a_2.b_2 create(final PersonalActivity activity) {
        return new GuideNextListener(activity);
    }

    @Override
    public void Iz() {
        PersonalActivity.showGuide(activity);
    }
}
