/*
 * Item decoration for the topic list, built by TopicActivity with the activity as its context.
 */
package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.ResourceUtils;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * Despite its name, the topic list's divider: a thin line under every row.
 */
class TopicListPagerAdapter extends Y_DividerItemDecoration {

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

    @Override
    public Y_Divider getDivider(int position) {
        // position is ignored, so every row gets the same divider: the bottom side line is turned
        // on and coloured from R.color.color_cccccc through ResourceUtils, with 1 and two zeros as
        // the remaining builder values. A new Y_Divider is built on each call.
        return new Y_DividerBuilder().setBottomSideLine(true, ResourceUtils.getColor(R.color.color_cccccc), 1, 0, 0).create();
    }
}
