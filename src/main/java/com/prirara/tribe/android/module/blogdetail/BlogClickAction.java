/*
 * Holds one shared click callback for a highlight guide. The static initializer stores an instance
 * through initInstance, and getInstance returns it. Calling initInstance again replaces the stored
 * object. The callback's onClick has an empty body, so a tap runs no code of its own.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import zhy.com.highlight.interfaces.HighLightInterface;

/**
 * A tap on the post page's guide; the guide removes itself after it.
 */
final class BlogClickAction implements HighLightInterface.OnClickCallback {

    private static BlogClickAction instance = null;

    static {
        fixHelper.fixfunc(new int[]{133, 1});
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private BlogClickAction() {
    }

    /**
     * Any call here first triggers the static initializer, so the field is already set when it is
     * read.
     */
    public static HighLightInterface.OnClickCallback getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new BlogClickAction();
    }

    @Override
    public void onClick() {
    }

}
