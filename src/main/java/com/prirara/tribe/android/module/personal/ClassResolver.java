/*
 * Picks the row binder for each BlogDetailBean in the comment list. The adapter asks the shared
 * instance, which defers to PersonalFragment.binderOf, so rows with extra data use ExtraItemBinder
 * and all others use SimpleItemBinder.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;

import me.drakeet.multitype.ClassLinker;

final class ClassResolver implements ClassLinker<BlogDetailBean> {

    private ClassResolver() {
    }

    private static ClassResolver instance = null;

    static {
        fixHelper.fixfunc(new int[]{774, 1});
        // This runs when the class loads, so getInstance returns the built instance rather than
        // null.
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public static ClassLinker<BlogDetailBean> getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ClassResolver();
    }

    @Override
    public Class index(int position, BlogDetailBean item) {
        return PersonalFragment.binderOf(item);
    }
}
