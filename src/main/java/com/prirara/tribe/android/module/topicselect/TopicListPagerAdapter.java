package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.g.a.d_2;

/**
 * Keeps the owning activity so pages can be built against it.
 */
class TopicListPagerAdapter extends d_2 {

    final TopicActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5815, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TopicListPagerAdapter(TopicActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Native, so the page for each position is built outside Java.
     */
    @Override
    public native com.g.a.b_2 fV(int position);
}
