/*
 * Shows a list of topics and returns the chosen topic id to its caller. The base activity's hooks
 * set it up: injectComponent copies the id passed in the intent into topicId, initViews wires the
 * back and action buttons and the list, and initData asks the presenter to load topics. The
 * results come back through showTopics, showLoading, hideLoading and showError. Tapping a row sets
 * topicId and returns at once, while the action button returns whatever topicId already holds.
 */
package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.databinding.ActivityTopicBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.topicselect.adapter.TopicSelectAdapter;
import com.prirara.tribe.android.module.topicselect.presenter.TopicSelectView;
import com.prirara.tribe.android.module.topicselect.presenter.impl.TopicSelectViewImpl;
import com.prirara.tribe.android.module.topicselect.view.TopicSelectListView;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A activity implementation for topics select. The chosen topic goes back to the caller as the
 * result's TopicStateHelper extras (read them with TopicStateHelper.parse(data).getTopicId()).
 */
public class TopicActivity extends BaseActivity<ActivityTopicBinding, TopicSelectView>
        implements TopicSelectAdapter.TopicSelectListener, TopicSelectListView {

    /**
     * Package-private so TopicStateHelper can read and write it; null until an id arrives from the
     * intent, saved state or a row tap.
     */
    String topicId;

    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    static {
        fixHelper.fixfunc(new int[]{1521, 1522, 1523, 1524, 1525, 1526, 1527, 1528, 1529, 1530, 1531, 1532});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Static bridge used by TopicErrorConsumer; o is the click value and is ignored.
     */
    static void onBackClicked(TopicActivity activity, Object o) throws Exception {
        activity.onBackPressed();
    }

    /**
     * Static bridge that calls returnTopic on the given activity. The value o is ignored.
     */
    static void onActionClicked(TopicActivity activity, Object o) throws Exception {
        activity.returnTopic();
    }

    /**
     * Returns the chosen topic to the caller and closes.
     */
    private void returnTopic() {
        // If topicId is null, toBundle leaves out the key, so the caller's
        // TopicStateHelper.parse(data).getTopicId() reads null.
        setResult(RESULT_OK, new Intent().putExtras(TopicStateHelper.builder().setTopicId(topicId).toBundle()));
        finish();
    }

    private void initTopicList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed both as the TopicActivity and as the Context for the divider.
        binding.recyclerView.addItemDecoration(new TopicListPagerAdapter(this, this));
        // Items that are Topic instances are drawn by TopicSelectAdapter, whose row taps call
        // onTopicSelected here.
        adapter.register(Topic.class, new TopicSelectAdapter(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showTopics(List<Topic> topics) {
        // notifyDataSetChanged then redraws every row, since the list is replaced as a whole.
        adapter.setItems(topics);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        RxViews.clicks(binding.backButton).subscribe(TopicErrorConsumer.create(this));
        RxViews.clicks(binding.actionButton).subscribe(TopicSuccessConsumer.create(this));
        initTopicList();
    }

    @Override
    protected TopicSelectView createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {
        presenter.refreshTopics();
    }

    protected TopicSelectView newPresenter() {
        return new TopicSelectViewImpl();
    }

    @Override
    public void onTopicSelected(Topic topic) {
        topicId = topic.id;
        returnTopic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void injectComponent() {
        // topicId is overwritten only when the intent carries "m_topic_id"; a missing intent or
        // extra leaves it unchanged.
        TopicStateHelper.parse(getIntent()).inject(this);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable, String tag) {
        // tag is not used; the text shown comes from ErrorUtils.
        Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the saved-state key "mTopicId", which differs from the intent key, and leaves
        // topicId alone when that key was not saved.
        TopicStateHelper.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when topicId is null.
        TopicStateHelper.saveState(this, outState);
    }
}
