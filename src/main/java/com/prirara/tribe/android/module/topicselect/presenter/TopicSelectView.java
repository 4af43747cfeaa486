/*
 * Presenter contract for a screen that reloads its list of topics.
 */
package com.prirara.tribe.android.module.topicselect.presenter;

import com.prirara.tribe.android.module.base.presenter.BasePresenter;

public interface TopicSelectView extends BasePresenter {
    void refreshTopics();
}
