package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.fixHelper;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout;
import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.databinding.PersonalCommentsBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.blogdetail.BlogDetailModel;
import com.prirara.tribe.android.module.blogdetail.BlogDetailView;
import com.prirara.tribe.android.module.blogdetail.binder.CommentItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.ExtraItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.SimpleItemBinder;
import com.prirara.tribe.android.module.blogdetail.event.LikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.event.UnlikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;
import com.prirara.tribe.android.module.blogdetail.presenter.impl.AllReplyPresenterImpl;
import com.prirara.tribe.android.module.comment.CommentFragment;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.module.personal.presenter.PersonalPresenter;
import com.prirara.tribe.android.module.personal.presenter.impl.PersonalPresenterImpl;
import com.prirara.tribe.android.module.personal.view.PersonalView;
import com.prirara.tribe.android.util.CommentMenuUtil;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.dialog.BottomListDialog;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The leave-words tab of a profile: the comments on the member's wall, a bar to leave one (with a
 * picked image too), and each comment's menu.
 */
public class PersonalFragment extends BaseFragment<PersonalCommentsBinding, PersonalPresenter> implements BlogDetailView, CommentItemBinder.Listener, PersonalView {

    /**
     * Package-private so that PersonalFragmentArgs.inject in this package can assign it directly.
     */
    String memberId;
    Comment comment;
    private LinearLayoutManager layoutManager;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    static {
        fixHelper.fixfunc(new int[]{733, 734, 735, 736, 737, 738, 739, 740, 741, 742, 743, 744, 745, 746, 747, 748, 749,
                750, 751, 752, 753, 754, 755, 756, 757, 758, 759, 760});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // Items without the extra part use the simple binder.
    static Class binderOf(BlogDetailBean item) {
        return item.extra == null ? SimpleItemBinder.class
                : ExtraItemBinder.class;
    }

    /**
     * Opens the comment dialog with no reply target and no image, then records the comment-bar
     * click.
     */
    static void onCommentBarClick(PersonalFragment fragment, Object ignored) throws Exception {
        fragment.showReplyDialog(null, null);
        AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    }

    /**
     * Records the same "COMMENT_BAR_CLICKED" event as onCommentBarClick, so both paths count as
     * one stat.
     */
    static void onPickImageClick(PersonalFragment fragment, Object ignored) throws Exception {
        fragment.pickImage();
        AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    }

    static void onRefresh(PersonalFragment fragment, Object ignored) throws Exception {
        fragment.presenter.loadComments(false, 0);
    }

    // Opens the single image picker with camera when the result is true.
    static void onStoragePermissionResult(PersonalFragment fragment, Boolean granted) throws Exception {
        if (granted) {
            // Request code 1001 is how onActivityResult tells this picker's result from others.
            // Keep the two in step.
            Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .withMediaPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif())
                    .withIntent(fragment.getActivity(), BoxingActivity.class).start(fragment, 1001);
        }
    }

    static void onCommentMenuItemClick(PersonalFragment fragment, String memberId, String commentId, int position, String item) {
        // The first entry deletes or reports the comment, the second replies to it.
        switch (position) {
            case 0:
                // The menu is handled only when the host activity is a BaseActivity; with any
                // other host, nothing happens.
                if (fragment.getActivity() instanceof BaseActivity) {
                    CommentMenuUtil.handle((BaseActivity) fragment.getActivity(), memberId, commentId);
                }
                break;
            case 1:
                for (Comment comment : fragment.presenter.getComments()) {
                    if (comment.id.equals(commentId)) {
                        fragment.onReplyTo(comment);
                    }
                }
                break;
            default:
                break;
        }
    }

    static void scrollToRow(PersonalFragment fragment, int position) {
        // An offset of 0 aligns the item with the top edge of the list. This needs layoutManager
        // to be set first, or it throws NullPointerException.
        fragment.layoutManager.scrollToPositionWithOffset(position, 0);
    }

    static void startRefreshing(PersonalFragment fragment) {
        fragment.binding.refreshLayout.setRefreshing(true);
    }

    static void stopRefreshing(PersonalFragment fragment) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_comments;
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.register(BlogDetailBean.class)
                .to(new SimpleItemBinder(this), new ExtraItemBinder(this))
                .withClassLinker(ClassResolver.getInstance());
        binding.recyclerView.setAdapter(adapter);
        RxViews.clicks(binding.commentBar).subscribe(PersonalFragmentCommentConsumer.create(this));
        RxViews.clicks(binding.pickImage).subscribe(PersonalFragmentLikeConsumer.create(this));
        RxSwipeRefreshLayout.refreshes(binding.refreshLayout).subscribe(PersonalFragmentRefreshConsumer.create(this));
        RxBusHolder.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        RxBusHolder.getBus().unregister(this);
        super.onDestroyView();
    }

    private void pickImage() {
        ((BaseActivity) getActivity()).requestRuntimePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(PersonalFragmentBoxingConsumer.create(this));
    }

    @Override
    public void showImages(ArrayList<String> images, int pos, String title) {
        ActivityRouter.imagePreviewBuilder(images, pos, title).start(getActivity());
    }

    /**
     * The picked image opens the comment dialog with it, as a new comment on the wall.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            showReplyDialog(null, LevelIcons.getFirstPath(Boxing.getResult(data)));
        }
    }

    @Override
    protected void initData() {
        presenter.loadComments(true, 0);
    }

    /**
     * RxBus delivers LikeCommentEvent posts to this method.
     */
    @Subscribe
    public void onLikeCommentEvent(LikeCommentEvent event) {
        updateLiked(event.comment);
    }

    /**
     * Only comments left on this wall reload it.
     */
    @Subscribe
    public void onNewCommentEvent(NewCommentEvent event) {
        if (TextUtils.equals(event.comment.blogId, memberId)) {
            presenter.loadComments(false, 0);
        }
    }

    @Subscribe
    public void onUnLikeCommentEvent(UnlikeCommentEvent event) {
        updateLiked(event.comment);
    }

    /**
     * The wall's copy of the comment takes the event's liked flag.
     */
    private void updateLiked(Comment comment) {
        int position = presenter.getComments().indexOf(comment);
        if (position >= 0) {
            presenter.getComments().get(position).liked = comment.liked;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onReplyTo(Comment comment) {
        showReplyDialog(comment, null);
    }

    @Override
    public void onReplyDeleted(Comment comment) {
        presenter.loadComments(false, 0);
    }

    /**
     * As in AllReplyActivity, this opens the profile of the member whose id it is given.
     */
    @Override
    public void openProfile(String memberId) {
        ActivityRouter.personalActivityBuilder(memberId).start(getActivity());
    }

    /**
     * A held picture offers to save it under the commenter's name.
     */
    @Override
    public void showImageMenu(String image, String nickname) {
        new BottomListDialog.Builder(getActivity())
                .setItemArray(new String[]{getString(R.string.save_to_device)})
                .setItemClickListener((position, item) -> LevelIcons.saveImage((BaseActivity<?, ?>) getActivity(), image, nickname))
                .build();
    }

    /**
     * A held comment's menu: its author deletes it, anyone else reports it; both may reply.
     */
    @Override
    public void showCommentMenu(String memberId, String commentId) {
        boolean mine = TextUtils.equals(memberId, SessionManager.getMember().id);
        new BottomListDialog.Builder(getActivity())
                .setItemArray(new String[]{getString(mine ? R.string.comment_delete : R.string.comment_report),
                        getString(R.string.comment_reply)})
                .setItemClickListener(PersonalFragmentListCallback.create(this, memberId, commentId))
                .build();
    }

    @Override
    public void showError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void showBlogDetail(BlogDetailModel.BlogDetail blog) {
    }

    @Override
    public void showMessage(String title, String msg) {
        showMessage(msg);
    }

    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void scrollToPosition(int position) {
        binding.recyclerView.post(PersonalFragmentPositionTask.create(this, position));
    }

    /**
     * The pager reaches below the screen by what is left of the profile's collapsing header
     * (remaining px), so the comment bar is lifted by as much to stay in sight.
     */
    public void onScroll(int remaining) {
        if (binding != null) {
            binding.bottomBar.setTranslationY(-remaining);
        }
    }

    @Override
    protected void injectComponent() {
        ActivityRouter.injectPersonalFragment(this);
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenterImpl<>(memberId);
    }

    @Override
    public void showLoading() {
        binding.refreshLayout.post(PersonalFragmentLoadTask.create(this));
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.post(PersonalFragmentScrollTask.create(this));
    }

    /**
     * Likes or unlikes the comment; the rows follow the like events.
     */
    public void updateLikeState(BlogDetailBean blogDetail) {
        AllReplyPresenterImpl.like(blogDetail.comment, !blogDetail.comment.liked);
    }

    /**
     * The rows are the presenter's comments, each in a BlogDetailBean.
     */
    @Override
    public void notifyDataSetChanged() {
        List<BlogDetailBean> rows = new ArrayList<>();
        for (Comment comment : presenter.getComments()) {
            rows.add(new BlogDetailBean(comment, null));
        }
        adapter.setItems(rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * The comment dialog for a new comment on this wall, or a reply to replyTo, with the image at
     * imagePath if one was picked.
     */
    private void showReplyDialog(Comment replyTo, String imagePath) {
        CommentFragment fragment = ActivityRouter.commentFragmentBuilder(memberId)
                .setParentComment(replyTo)
                .setImagePath(imagePath)
                .setFromPersonalComment(true)
                .build();
        fragment.setOnCommentListener(PersonalFragmentCommentCallback.create(this));
        fragment.show(getFragmentManager(), CommentFragment.TAG);
    }

}
