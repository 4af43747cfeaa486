/*
 * PersonalFragment.scrollToPosition posts this to the RecyclerView. When it runs, it moves the
 * given row to the top of the list through scrollToRow.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class PersonalFragmentPositionTask implements Runnable{

    private final PersonalFragment fragment;
    private final int position;

    static {
        fixHelper.fixfunc(new int[]{68, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private PersonalFragmentPositionTask(PersonalFragment fragment,int position){
        this.fragment = fragment;
        this.position = position;
    }

    public static Runnable create(PersonalFragment fragment,int position){
        return new PersonalFragmentPositionTask(fragment,position);
    }

    @Override
    public void run() {
        // An offset of 0 aligns the row's top with the list's top. For example, position 0, passed
        // after a comment is posted, shows the first row.
        PersonalFragment.scrollToRow(fragment, position);
    }
}
