/*
 * Subscribed to the swipe-refresh gesture in PersonalFragment.initViews. Each pull reloads the
 * wall's comments through onRefresh, which calls loadComments(false, 0).
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class PersonalFragmentRefreshConsumer implements Consumer{

    private final PersonalFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{500, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private PersonalFragmentRefreshConsumer(PersonalFragment fragment){
        this.fragment = fragment;
    }

    public static Consumer create(PersonalFragment fragment){
        return new PersonalFragmentRefreshConsumer(fragment);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The refresh value is not used; it serves only as a signal.
        PersonalFragment.onRefresh(fragment, o);
    }
}
