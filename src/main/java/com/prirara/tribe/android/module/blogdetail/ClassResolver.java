package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;

import me.drakeet.multitype.ClassLinker;

/**
 * The row kind of a comment on the post page.
 */
final class ClassResolver implements ClassLinker {

    /**
     * This is assigned once by initInstance while the class loads, so getInstance() hands out the
     * same object every time.
     */
    private static ClassResolver instance = null;

    static {
        fixHelper.fixfunc(new int[]{253, 1});
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private ClassResolver() {
    }

    public static ClassLinker getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ClassResolver();
    }

    @Override
    public Class index(int position, Object model) {
        return BlogDetailActivity.binderOf((BlogDetailBean) model);
    }

}
