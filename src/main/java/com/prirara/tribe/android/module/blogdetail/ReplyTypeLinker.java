/*
 * Picks, for each BlogDetailBean in the reply list, which of the two registered binders draws it.
 */
package com.prirara.tribe.android.module.blogdetail;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;

import me.drakeet.multitype.ClassLinker;

final class ReplyTypeLinker implements ClassLinker {

    /**
     * Set once in the static initializer through initInstance; the constructor is private.
     */
    private static ReplyTypeLinker instance = null;

    static {
        fixHelper.fixfunc(new int[]{51, 1});
        initInstance();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private ReplyTypeLinker() {
    }

    public static ClassLinker getInstance() {
        return instance;
    }

    static void initInstance() {
        instance = new ReplyTypeLinker();
    }

    @Override
    public Class index(int position, Object object) {
        // The adapter links only BlogDetailBean to this linker, so the cast holds; binderOf makes
        // the choice.
        return AllReplyActivity.binderOf((BlogDetailBean) object);
    }
}
