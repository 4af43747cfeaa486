package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import com.ali.fixHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.databinding.PersonalCommentsBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.blogdetail.BlogDetailView;
import com.prirara.tribe.android.module.blogdetail.binder.CommentItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.ExtraItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.SimpleItemBinder;
import com.prirara.tribe.android.module.blogdetail.event.LikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.event.UnlikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.module.personal.presenter.PersonalPresenter;
import com.prirara.tribe.android.module.personal.view.PersonalView;
import com.prirara.tribe.android.util.CommentMenuUtil;
import com.prirara.tribe.android.util.AnalyticsHelper;

import java.util.ArrayList;

/**
 * Extends the raw BaseFragment. binding and presenter are therefore cast at each use, to
 * PersonalCommentsBinding and PersonalPresenter.
 */
public class PersonalFragment extends BaseFragment implements BlogDetailView, CommentItemBinder.Listener, PersonalView {

    /**
     * Package-private so that PersonalFragmentArgs.inject in this package can assign it directly.
     */
    String memberId;
    Comment comment;
    private LinearLayoutManager layoutManager;
    private final me.a.a.h subscriptions = new me.a.a.h();

    static {
        fixHelper.fixfunc(new int[]{733, 734, 735, 736, 737, 738, 739, 740, 741, 742, 743, 744, 745, 746, 747, 748, 749,
                750, 751, 752, 753, 754, 755, 756, 757, 758, 759, 760});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // Items without the extra part use the simple binder.
    static Class access$2200(BlogDetailBean item) {
        return item.extra == null ? SimpleItemBinder.class
                : ExtraItemBinder.class;
    }

    /**
     * Calls the two-argument a(Comment, String) with both arguments null, then records the
     * comment-bar click.
     */
    static void access$2300(PersonalFragment fragment, Object ignored) throws Exception {
        fragment.a(null, null);
        AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    }

    /**
     * Records the same "COMMENT_BAR_CLICKED" event as access$2300, so both paths count as one
     * stat.
     */
    static void access$2600(PersonalFragment fragment, Object ignored) throws Exception {
        fragment.HZ();
        AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    }

    static void access$2800(PersonalFragment fragment, Object ignored) throws Exception {
        ((PersonalPresenter) fragment.presenter).loadComments(false, 0);
    }

    // Opens the single image picker with camera when the result is true.
    static void access$3000(PersonalFragment fragment, Boolean granted) throws Exception {
        if (granted) {
            // Request code 1001 is how onActivityResult tells this picker's result from others.
            // Keep the two in step.
            com.bilibili.a.d_2.b(new com.bilibili.a.b.b.a_2(com.bilibili.a.b.b.a_2.a_3.SINGLE_IMG)
                    .cb(R.drawable.default_background).ca(R.drawable.ic_camera).mt())
                    .a(fragment.getActivity(), BoxingActivity.class).a(fragment, 1001);
        }
    }

    static void access$3300(PersonalFragment fragment, String memberId, String commentId, int position, String item) {
        // Only the first menu entry does anything. Other positions are ignored.
        switch (position) {
            case 0:
                // The menu is handled only when the host activity is a BaseActivity; with any
                // other host, nothing happens.
                if (fragment.getActivity() instanceof BaseActivity) {
                    CommentMenuUtil.handle((BaseActivity) fragment.getActivity(), memberId, commentId);
                }
                break;
            default:
                break;
        }
    }

    static void access$3500(PersonalFragment fragment, int position) {
        // An offset of 0 aligns the item with the top edge of the list. This needs layoutManager
        // to be set first, or it throws NullPointerException.
        fragment.layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * The layout must inflate PersonalCommentsBinding, or this cast throws ClassCastException.
     */
    static void access$3600(PersonalFragment fragment) {
        ((PersonalCommentsBinding) fragment.binding).refreshLayout.setRefreshing(true);
    }

    static void access$3700(PersonalFragment fragment) {
        ((PersonalCommentsBinding) fragment.binding).refreshLayout.setRefreshing(false);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void GZ();


    private native void HZ();

    @Override
    public native void a(ArrayList<String> images, int pos, String memberId);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void ne();


    /**
     * RxBus delivers LikeCommentEvent posts to this method.
     */
    @Override
    @Subscribe
    public native void onLikeCommentEvent(LikeCommentEvent event);

    @Override
    @Subscribe
    public native void onNewCommentEvent(NewCommentEvent event);

    @Override
    @Subscribe
    public native void onUnLikeCommentEvent(UnlikeCommentEvent event);

    @Override
    public native void b(Comment comment);

    @Override
    public native void c(Comment comment);

    @Override
    public native void cd(String msg);

    @Override
    public native void p(String title, String msg);

    @Override
    public native void q(String title, String msg);

    @Override
    public native void ce(String errorMsg);

    @Override
    public native void cf(String msg);

    @Override
    public native void gA(int position);

    public native void gB(int position);

    @Override
    protected native void GQ();

    @Override
    protected native BasePresenter GW();

    @Override
    public native void Ia();

    @Override
    public native void Ib();

    @Override
    public native void a(BlogDetailBean blogDetail);

    @Override
    public native void Ic();

    @Override
    public native void JJ();

    @Override
    public native void JK();

    protected native PersonalPresenter LB();

    private native void a(Comment comment, String content);

}
