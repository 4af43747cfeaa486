package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import me.a.a.b_2;

final class ClassResolver implements b_2 {

    /**
     * This is assigned once by __clinit__ while the class loads, so getInstance() hands out the
     * same object every time.
     */
    private static ClassResolver instance = null;

    static {
        fixHelper.fixfunc(new int[]{253, 1});
        __clinit__();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private ClassResolver() {
    }

    public static b_2 getInstance() {
        return instance;
    }

    static void __clinit__() {
        instance = new ClassResolver();
    }

    @Override
    public native Class bt(Object model);

}
