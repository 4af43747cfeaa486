/*
 * PersonalFragment.showLoading posts this to the refresh layout. When it runs, it turns the
 * swipe-refresh spinner on through startRefreshing.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class PersonalFragmentLoadTask implements Runnable{

    private final PersonalFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{704, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private PersonalFragmentLoadTask(PersonalFragment fragment){
        this.fragment = fragment;
    }

    public static Runnable create(PersonalFragment fragment){
        return new PersonalFragmentLoadTask(fragment);
    }

    @Override
    public void run() {
        // This runs on the UI thread from the view's queue, after the showLoading call has already
        // returned.
        PersonalFragment.startRefreshing(fragment);
    }
}
