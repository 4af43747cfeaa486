/*
 * View contract that receives a list of topics to display, on top of BaseView.
 */
package com.prirara.tribe.android.module.topicselect.view;

import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.module.base.view.BaseView;

import java.util.List;

public interface TopicSelectListView extends BaseView {
    void showTopics(List<Topic> topics);
}
