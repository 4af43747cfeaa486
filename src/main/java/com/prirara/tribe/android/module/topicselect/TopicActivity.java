package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.topicselect.adapter.TopicSelectAdapter;
import com.prirara.tribe.android.module.topicselect.presenter.TopicSelectView;
import com.prirara.tribe.android.module.topicselect.view.TopicSelectListView;

import java.util.List;

import me.a.a.h;

/**
 * A activity implementation for topics select.
 */
public class TopicActivity extends BaseActivity
        implements TopicSelectAdapter.TopicSelectListener, TopicSelectListView {

    /**
     * Package-private so TopicStateHelper can read and write it when state is saved and restored.
     */
    String topicId;

    private final h items = new h();

    static {
        fixHelper.fixfunc(new int[]{1521, 1522, 1523, 1524, 1525, 1526, 1527, 1528, 1529, 1530, 1531, 1532});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Static bridge for a click stream. The emitted value o is ignored.
     */
    static void onBackClicked(TopicActivity activity, Object o) throws Exception {
        activity.onBackPressed();
    }

    /**
     * Static bridge that calls Hp on the given activity. The value o is ignored.
     */
    static void onActionClicked(TopicActivity activity, Object o) throws Exception {
        activity.Hp();
    }

    /**
     * Native methods have no Java body and are bound at run time. Calling one before its
     * implementation is registered throws UnsatisfiedLinkError.
     */
    private native void Hp();

    private native void LW();

    @Override
    public native void G(List<Topic> topics);

    @Override
    protected native void GQ();

    @Override
    protected native BasePresenter GW();

    @Override
    protected native void GZ();

    protected native TopicSelectView LV();

    @Override
    public native void c(Topic topic);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void ne();

    /**
     * Native, like the rest of this class's lifecycle overrides.
     */
    @Override
    protected native void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    protected native void onSaveInstanceState(Bundle outState);
}
