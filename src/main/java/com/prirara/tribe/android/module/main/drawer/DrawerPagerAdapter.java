/*
 * Supplies one feed page per topic for a pager. Each page is built through ActivityRouter as a
 * TOPIC feed with that topic's id and the current search keyword.
 */
package com.prirara.tribe.android.module.main.drawer;

import a.does.not.Exists2;
import app.router.ActivityRouter;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.module.feed.FeedItem;
import com.prirara.tribe.android.module.base.adapter.PagerAdapter;

import java.util.List;

public class DrawerPagerAdapter extends PagerAdapter {
    private List<Topic> items;
    /**
     * Stays null until setKeyword is called, and pages built before then receive null.
     */
    private String keyword;

    static {
        fixHelper.fixfunc(new int[]{444, 445, 446});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public DrawerPagerAdapter(FragmentManager fm, String[] titles, List<Topic> items) {
        super(fm, titles);
        this.items = items;
    }

    private String getKeyword() {
        return keyword;
    }

    /**
     * Pages made from now on search within the keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // A topic's feed page.
    @Override
    protected Fragment createFragment(int position) {
        // position indexes items directly, so the titles and items need to line up in order.
        // items.get throws for a position past the end of the list.
        return ActivityRouter.feedFragmentBuilder(FeedItem.TOPIC).setTopicId(items.get(position).id)
                .setKeywords(getKeyword()).build();
    }
}
