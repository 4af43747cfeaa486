/*
 * Loads the topics of the current community and shows them. refreshTopics asks api for the topics
 * of SessionManager's community id and composes the request with
 * RxTransformers.quietRequestWithLoadingTransformer(view). It then subscribes a
 * TopicSelectConsumer, which calls onTopicsLoaded to pass the list's topics to view.showTopics.
 */
package com.prirara.tribe.android.module.topicselect.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.TopicList;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.topicselect.presenter.TopicSelectView;
import com.prirara.tribe.android.module.topicselect.view.TopicSelectListView;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.throttle.RxTransformers;

public class TopicSelectViewImpl
        extends BasePreferencePresenter<TopicSelectListView>
        implements TopicSelectView {
    static {
        fixHelper.fixfunc(new int[]{7100, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Runs once for each emitted TopicList. The view and api fields come from the base presenter,
     * so view must still be set when a result arrives.
     */
    static void onTopicsLoaded(TopicSelectViewImpl presenter, TopicList topicList) throws Exception {
        presenter.view.showTopics(topicList.topics);
    }

    @Override
    public void refreshTopics() {
        api.getTopics(SessionManager.getCommunityId())
                .compose(RxTransformers.<TopicList>quietRequestWithLoadingTransformer(view))
                .subscribe(TopicSelectConsumer.of(this));
    }
}
