/*
 * Hands the clicked view, together with the activity and dialog the listener was created with, to
 * PersonalActivity.confirmLogout. The constructor is private, so create is the only way to build
 * one.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class DialogClickListener implements View.OnClickListener{

    /**
     * Both are set once in the constructor and passed unchanged on every click.
     */
    private final PersonalActivity activity;
    private final Dialog dialog;

    static {
        fixHelper.fixfunc(new int[]{349, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private DialogClickListener(PersonalActivity activity,Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PersonalActivity activity,Dialog dialog){
        return new DialogClickListener(activity,dialog);
    }

    @Override
    public void onClick(View v) {
        PersonalActivity.confirmLogout(activity, dialog, v);
    }
}
