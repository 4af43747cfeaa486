/*
 * Shows the replies in one comment thread of a blog post and lets the user reply, with or without
 * one picked image. The presenter is built from the injected blog id, owner flag, reply target and
 * parent comment, and it supplies the item list that the multi-type adapter shows. Post items use
 * PostViewBinder, and ReplyTypeLinker sends each BlogDetailBean to the video or the image binder.
 * Bus events arrive while the activity is registered, from the end of initViews to onDestroy: a
 * new comment in this thread reloads the replies, and a like change redraws the matching row. An
 * image reply goes from the permission request to the picker, then to onActivityResult and finally
 * the reply dialog.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.databinding.ActivityAllReplyBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.blogdetail.binder.BlogDetailImageFragment;
import com.prirara.tribe.android.module.blogdetail.binder.BlogDetailVideoFragment;
import com.prirara.tribe.android.module.blogdetail.binder.CommentItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.PostViewBinder;
import com.prirara.tribe.android.module.blogdetail.event.LikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.event.UnlikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;
import com.prirara.tribe.android.module.blogdetail.presenter.AllReplyPresenter;
import com.prirara.tribe.android.module.blogdetail.presenter.impl.AllReplyPresenterImpl;
import com.prirara.tribe.android.module.comment.CommentFragment;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.dialog.BottomListDialog;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AllReplyActivity extends BaseActivity<ActivityAllReplyBinding, AllReplyPresenter>
        implements PostViewBinder.Callback, CommentItemBinder.Listener, BlogDetailView {

    /**
     * One adapter per activity. initViews registers its binders and gives it the presenter's item
     * list, and the bus handlers below read that list back through adapter.getItems().
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Filled by ActivityRouter.injectAllReplyActivity. blogId filters bus events to this post, and
     * it is passed to every comment dialog and to the blog detail page.
     */
    String blogId;
    /**
     * When true, onCommentAction closes this page instead of opening the blog detail page.
     */
    boolean isOwner;
    /**
     * replyTarget and parentComment are only handed to the presenter. The comment bar and the
     * image reply ask the presenter for the parent comment rather than reading this field.
     */
    Comment replyTarget;
    Comment parentComment;

    @Override
    protected AllReplyPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void injectComponent() {
        ActivityRouter.injectAllReplyActivity(this);
    }

    /**
     * Reads the injected fields, so it yields a presenter with null values and a false owner flag
     * if it is called before injectComponent has run.
     */
    protected AllReplyPresenter newPresenter() {
        return new AllReplyPresenterImpl(blogId, isOwner, replyTarget, parentComment);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a page that is being
        // torn down. It pairs with the register call at the end of initViews.
        RxBusHolder.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_reply;
    }

    @Override
    protected void initViews() {
        binding.toolbar.rightAction.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both registrations come before setAdapter, so every item type has a binder when the list
        // first binds.
        adapter.register(Post.class, new PostViewBinder(this));
        // One class with two binders: for each item, ReplyTypeLinker asks binderOf which of the
        // two renders it.
        adapter.register(BlogDetailBean.class)
                .to(new BlogDetailVideoFragment(this), new BlogDetailImageFragment(this))
                .withClassLinker(ReplyTypeLinker.getInstance());
        // The presenter must already exist here, because the list comes from it.
        adapter.setItems(presenter.getItems());
        binding.recyclerView.setAdapter(adapter);
        RxViews.clicks(binding.toolbar.ivBack)
                .subscribe(o -> onBackClick(this, o));
        RxViews.clicks(binding.commentBar).subscribe(o -> onCommentBarClick(this, o));
        RxViews.clicks(binding.ivPickImage).subscribe(o -> onPickImageClick(this, o));
        // Registered last, after the adapter holds its list, so the like and unlike handlers that
        // walk adapter.getItems() find the list in place.
        RxBusHolder.getBus().register(this);
    }

    // Items without an image use the first binder, the others the second one.
    static Class binderOf(BlogDetailBean bean) {
        return bean.image == null ? BlogDetailVideoFragment.class
                : BlogDetailImageFragment.class;
    }

    static void onBackClick(AllReplyActivity activity, Object o) throws Exception {
        activity.onBackPressed();
    }

    static void onCommentBarClick(AllReplyActivity activity, Object o) throws Exception {
        // Replies to the presenter's parent comment with no image. A null parent opens a plain
        // comment on the blog.
        activity.showReplyDialog(activity.presenter.getParentComment(), null);
        AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    }

    static void onPickImageClick(AllReplyActivity activity, Object o) throws Exception {
        activity.requestStoragePermission();
        AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    }

    @Override
    protected void setupToolbar() {
        binding.toolbar.tvTitle.setText(R.string.all_reply);
        // The first load of replies starts here, once the toolbar is set up. The reload after a
        // new comment passes false instead.
        presenter.loadReplies(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void showBlogDetail(BlogDetailModel.BlogDetail blog) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void openProfile(String memberId) {
        ActivityRouter.personalActivityBuilder(memberId).start(this);
    }

    /**
     * The result goes to onStoragePermissionResult, which opens the picker only when access is
     * granted.
     */
    private void requestStoragePermission() {
        requestRuntimePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> onStoragePermissionResult(this, granted));
    }

    // Opens the single image picker once storage access is granted.
    static void onStoragePermissionResult(AllReplyActivity activity, Boolean granted) throws Exception {
        if (granted) {
            // Request code 1001 must match the case in onActivityResult, which turns the picked
            // image into a reply. A denied permission does nothing.
            Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .withMediaPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif())
                    .withIntent(activity, BoxingActivity.class)
                    .start(activity, 1001);
        }
    }

    @Override
    public void onReplyTo(Comment comment) {
        // Tapping a reply answers that reply itself, not the thread's parent comment.
        showReplyDialog(comment, null);
    }

    @Override
    public void onReplyDeleted(Comment comment) {

    }

    private void showReplyDialog(Comment comment, String image) {
        CommentFragment fragment;
        // A null comment builds a dialog with no parent comment; otherwise the reply is attached
        // to the given comment. image is null for a text-only reply.
        if (comment == null) {
            fragment = ActivityRouter
                    .commentFragmentBuilder(blogId)
                    .setImagePath(image)
                    .build();
        } else {
            fragment = ActivityRouter
                    .commentFragmentBuilder(blogId)
                    .setImagePath(image)
                    .setParentComment(comment).build();
        }
        fragment.setOnCommentListener(ReplyCommentHandler.create(this));
        fragment.show(getSupportFragmentManager(), CommentFragment.TAG);
    }

    @Override
    public void onCommentAction() {
        // An owner leaves this page; anyone else is taken to the blog detail page for blogId.
        if (isOwner) {
            closePage();
        } else {
            ActivityRouter.blogDetailBuilder(blogId).start(this);
        }
    }

    @Override
    public void showImages(ArrayList<String> images, int index, String title) {
        ActivityRouter.imagePreviewBuilder(images, index, title)
                .start(this);
    }

    @Override
    public void showCommentMenu(String memberId, String commentId) {

    }

    @Override
    public void showImageMenu(String image, String title) {
        // The dialog lists a single item, so onImageMenuItemClick only needs to handle position 0.
        new BottomListDialog.Builder(this)
                .setItemArray(new String[]{getString(R.string.save_to_device)})
                .setItemClickListener(CommentItemHandler.create(this, image, title))
                .build();
    }

    static void onImageMenuItemClick(AllReplyActivity activity, String image, String title, int position, String item) {
        switch (position) {
            case 0:
                LevelIcons.saveImage(activity, image, title);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateLikeState(BlogDetailBean pojo) {
        // Works as a toggle: a liked comment is unliked and any other is liked. In this class the
        // row is redrawn only when a LikeCommentEvent or UnlikeCommentEvent for it arrives.
        if (pojo.comment.liked) {
            presenter.unlikeComment(pojo);
        } else {
            presenter.likeComment(pojo);
        }
    }

    @Override
    @Subscribe
    public void onNewCommentEvent(NewCommentEvent event) {
        Comment comment = event.comment;
        // Events for other blogs are ignored, and so are comments the presenter reports as outside
        // this thread. A match reloads the replies with false.
        if (TextUtils.equals(comment.blogId, blogId)) {
            if (presenter.isInThread(comment)) {
                presenter.loadReplies(false);
            }
        }
    }

    @Override
    @Subscribe
    public void onLikeCommentEvent(LikeCommentEvent event) {
        Comment comment = event.comment;
        if (TextUtils.equals(blogId, comment.blogId)) {
            // Linear scan that skips Post and any other item that is not a BlogDetailBean. The
            // first bean whose comment equals the event's comment takes its liked flag, only that
            // row is redrawn, and the scan stops, so a duplicate further down stays unchanged.
            // Example: a match at index 3 leads to notifyItemChanged(3).
            List<?> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof BlogDetailBean) {
                    if (((BlogDetailBean) o).comment.equals(comment)) {
                        ((BlogDetailBean) o).comment.liked = comment.liked;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onUnLikeCommentEvent(UnlikeCommentEvent event) {
        Comment comment = event.comment;
        if (TextUtils.equals(blogId, comment.blogId)) {
            // Same walk as onLikeCommentEvent. The liked value is copied from the event rather
            // than set to false.
            List<?> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof BlogDetailBean) {
                    if (((BlogDetailBean) o).comment.equals(comment)) {
                        ((BlogDetailBean) o).comment.liked = comment.liked;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }

    }

    @Override
    public void notifyDataSetChanged() {
        // Redraws every row when the item list has changed as a whole.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK does nothing. The first picked path is read before the
        // request code is checked, and request 1001 then opens the reply dialog for the parent
        // comment with that image.
        if (resultCode == RESULT_OK) {
            String image = LevelIcons.getFirstPath(Boxing.getResult(data));
            switch (requestCode) {
                case 1001:
                    showReplyDialog(presenter.getParentComment(), image);
                    break;
            }
        }
    }

}
