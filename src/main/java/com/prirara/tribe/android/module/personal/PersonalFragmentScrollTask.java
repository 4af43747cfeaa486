/*
 * PersonalFragment.hideLoading posts this to the refresh layout. When it runs, it turns the
 * swipe-refresh spinner off through stopRefreshing.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class PersonalFragmentScrollTask implements Runnable{

    private final PersonalFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{34, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private PersonalFragmentScrollTask(PersonalFragment fragment){
        this.fragment = fragment;
    }

    public static Runnable create(PersonalFragment fragment){
        return new PersonalFragmentScrollTask(fragment);
    }

    @Override
    public void run() {
        // Both this task and PersonalFragmentLoadTask are posted to the same refresh layout. Their
        // runs therefore keep the order in which they were posted, so a hide never runs before the
        // show posted ahead of it.
        PersonalFragment.stopRefreshing(fragment);
    }
}
