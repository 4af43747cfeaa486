package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import me.a.a.b_2;

/**
 * A single shared resolver, created while the class initializes.
 */
final class ClassResolver implements b_2 {

    private ClassResolver() {
    }

    private static ClassResolver instance = null;

    static {
        fixHelper.fixfunc(new int[]{774, 1});
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Calling this triggers class initialization, so it never returns null unless initInstance has
     * not yet run.
     */
    public static b_2 getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ClassResolver();
    }

    @Override
    public native Class bt(Object o);
}
