/*
 * Shows one post and its top-level comments in a single list, and routes each click on the page to
 * a static handler here through small consumer classes. loadBlogDetail fetches the page, and
 * showBlogDetail rebuilds the items list that the adapter was given in initViews. The bus events,
 * the reply dialog and the delete and report dialogs lead either to a full reload or to one
 * redrawn row. postedCommentId is set by onCommentPosted and read by the next showBlogDetail, and
 * post stays null until the first load succeeds.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.CommentCell;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.databinding.ActivityBlogDetailBinding;
import com.prirara.tribe.android.databinding.DialogBaseBinding;
import com.prirara.tribe.android.databinding.DialogBottomBinding;
import com.prirara.tribe.android.dialog.ConfirmItem;
import com.prirara.tribe.android.dialog.OptionItem;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.blogdetail.binder.CommentItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.ExtraItemBinder;
import com.prirara.tribe.android.module.blogdetail.binder.PostViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.SimpleItemBinder;
import com.prirara.tribe.android.module.blogdetail.event.LikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.event.UnlikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;
import com.prirara.tribe.android.module.blogdetail.presenter.impl.AllReplyPresenterImpl;
import com.prirara.tribe.android.module.comment.CommentFragment;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.ui.widget.MenuPopupWindow;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.CommentMenuUtil;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.TaskHelper;
import com.prirara.tribe.android.util.dialog.BottomListDialog;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * One post with its comments: the post's blocks, then each thread's first comment with how many
 * replies it has. Comments are liked, replied to (with an image too), deleted by their author or
 * reported; the post is commented on, shared, and deleted by its author or reported. The first
 * visit shows a guide to the comment bar.
 */
public class BlogDetailActivity extends BaseActivity<ActivityBlogDetailBinding, BasePresenter>
    implements BlogDetailView, CommentItemBinder.Listener, PostViewBinder.Callback {

  /**
   * Filled from the intent's "m_blog_id" extra by BlogDetailRouter, which is why it is not
   * private; it keys the fetch, the post delete, the report text and the new-comment filter.
   */
  String blogId;
  LinearLayoutManager layoutManager;
  private final MultiTypeAdapter adapter = new MultiTypeAdapter();
  private final List<Object> items = new ArrayList<>();
  /**
   * Null until the first successful load, so onMenuClick and onShareClick ignore clicks made
   * before then.
   */
  private Post post;
  private HighLight highLight;
  /**
   * The comment posted from here, which the reload it causes scrolls to.
   */
  private String postedCommentId;

  @Override
  protected void injectComponent() {
    BlogDetailRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_blog_detail;
  }

  @Override
  protected void setupToolbar() {
    binding.toolbar.tvTitle.setText(R.string.blog_detail);
  }

  @Override
  protected void initViews() {
    layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    adapter.register(Post.class, new PostViewBinder(this));
    // BlogDetailBean rows have two binders, and ClassResolver's linker decides which one each row
    // gets; the post row has a binder of its own.
    adapter.register(BlogDetailBean.class)
        .to(new SimpleItemBinder(this), new ExtraItemBinder(this))
        .withClassLinker(ClassResolver.getInstance());
    // The adapter is handed this list itself: showBlogDetail and showLiked change items in place
    // and then notify, rather than setting a new list.
    adapter.setItems(items);
    binding.recyclerView.setAdapter(adapter);
    // Pull to refresh refetches the whole page, post and comments together.
    binding.refreshLayout.setOnRefreshListener(this::loadBlogDetail);
    RxViews.clicks(binding.toolbar.ivBack).subscribe(BlogBackConsumer.of(this));
    RxViews.clicks(binding.commentBar).subscribe(BlogCommentBarConsumer.of(this));
    RxViews.clicks(binding.ivPickImage).subscribe(BlogPickImageConsumer.of(this));
    RxViews.clicks(binding.toolbar.rightAction).subscribe(BlogMenuConsumer.of(this));
    RxViews.clicks(binding.ivShare).subscribe(BlogShareConsumer.of(this));
    RxViews.clicks(binding.errorView).subscribe(BlogRetryConsumer.of(this));
    // The guide overlay is only built here; showGuide decides whether it is shown.
    highLight = new HighLight(this)
        .maskColor(ResourceUtils.getColor(R.color.guide_mask))
        .setClickCallback(BlogClickAction.getInstance())
        .setOnLayoutCallback(BlogRetryAction.create(this));
    // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
    // new-comment and like events only while the activity lives.
    RxBusHolder.getBus().register(this);
  }

  @Override
  protected void initData() {
    loadBlogDetail();
  }

  @Override
  protected void onDestroy() {
    RxBusHolder.getBus().unregister(this);
    super.onDestroy();
  }

  void loadBlogDetail() {
    // doFinally turns the spinner off after success, error or disposal, so a failed load never
    // leaves it spinning.
    ApiClient.getInstance().getApi().getBlogDetail(blogId)
        .compose(RxSchedulers.ioToMain())
        .doOnSubscribe(BlogRefreshConsumer.create(this))
        .doFinally(this::hideLoading)
        .subscribe(BlogLoadConsumer.create(this), BlogErrorConsumer.create(this));
  }

  static void onBackClick(BlogDetailActivity activity, Object o) {
    activity.onBackPressed();
  }

  static void onCommentBarClick(BlogDetailActivity activity, Object o) {
    // Two nulls mean a plain comment on the post, with no parent comment and no image.
    activity.showReplyDialog(null, null);
    AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
  }

  /**
   * The image button asks for storage access, then opens the picker (request 1001).
   */
  static void onPickImageClick(BlogDetailActivity activity, Object o) {
    AnalyticsHelper.trackEvent("COMMENT_BAR_CLICKED");
    // Only a granted permission passes the filter, so a refusal opens nothing. The picker takes
    // one image and offers a camera entry and GIFs; its request code 1001 is the one
    // onActivityResult checks.
    activity.requestRuntimePermissions(Manifest.permission.READ_EXTERNAL_STORAGE).filter(granted -> granted)
        .subscribe(granted -> Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
            .withMediaPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif())
            .withIntent(activity, BoxingActivity.class).start(activity, 1001));
  }

  /**
   * The post's menu: comment on it; its author deletes it, anyone else reports it.
   */
  static void onMenuClick(BlogDetailActivity activity, Object o) {
    if (activity.post != null) {
      // TextUtils.equals also counts two null ids as equal; the filter is given mine and its
      // opposite.
      boolean mine = TextUtils.equals(activity.post.user.id, SessionManager.getMember().id);
      MenuPopupWindow menu = new MenuPopupWindow(activity, R.menu.menu_reply, ReplyFilter.create(mine, !mine));
      menu.setOnMenuItemClickListener(ToolbarMenuListener.create(activity));
      menu.showAsDropDown(activity.binding.toolbar.rightAction);
    }
  }

  /**
   * Shares the post's title through the system's chooser, titled with the app's name.
   */
  static void onShareClick(BlogDetailActivity activity, Object o) {
    if (activity.post != null) {
      Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
          .putExtra(Intent.EXTRA_TEXT, activity.post.title);
      // The chooser's title is the app's label, read through the package manager.
      activity.startActivity(Intent.createChooser(intent, activity.getApplicationInfo().loadLabel(activity.getPackageManager())));
    }
  }

  static void onRetryClick(BlogDetailActivity activity, Object o) {
    activity.loadBlogDetail();
  }

  static boolean onMenuItem(BlogDetailActivity activity, MenuItem item) {
    if (item.getItemId() == R.id.menu_reply) {
      activity.showReplyDialog(null, null);
    } else if (item.getItemId() == R.id.menu_delete) {
      // A ConfirmItem with no comment id is how onConfirmed tells a post delete from a comment
      // delete.
      activity.confirmDelete(R.string.delete_post_confirm, new ConfirmItem(null));
    } else {
      // Any item other than reply and delete is treated as a report, and the report text carries
      // blogId.
      CommentMenuUtil.report(activity, activity.getString(R.string.report_post, activity.blogId));
    }
    return true;
  }

  /**
   * A thread's first comment shows how many replies it has.
   */
  static Class binderOf(BlogDetailBean item) {
    // Rows with no reply-count text get the plain binder. showBlogDetail leaves extra null exactly
    // when a thread has no replies.
    return item.extra == null ? SimpleItemBinder.class : ExtraItemBinder.class;
  }

  /**
   * The first visit lights up the comment bar; later ones show nothing.
   */
  static void showGuide(BlogDetailActivity activity) {
    // The flag is written on every call, not only after the guide has been shown, so the guide
    // appears at most once while the preference is kept.
    if (!MagicTribeApplication.getPreferences().getBoolean("guide_blog_detail")) {
      activity.highLight.addHighLight(R.id.comment_bar, R.layout.layout_guide_comment_bar, new OnTopPosCallback(),
          new RectLightShape()).show();
    }
    MagicTribeApplication.getPreferences().putBoolean("guide_blog_detail", true);
  }

  /**
   * The confirm dialog deletes the post, or the signed-in member's comment.
   */
  private void confirmDelete(int message, ConfirmItem item) {
    Dialog dialog = new Dialog(this, R.style.Dialog_Base);
    // The dialog's view is inflated without a parent, bound by hand and then made the dialog's
    // content.
    DialogBaseBinding views = new DialogBaseBinding(getLayoutInflater().inflate(R.layout.dialog_base, null));
    dialog.setContentView(views.getRoot());
    views.tvMessage.setText(message);
    views.btnNegative.setText(R.string.cancel);
    views.btnPositive.setText(R.string.confirm);
    views.btnNegative.setOnClickListener(CancelDialogListener.create(dialog));
    views.btnPositive.setOnClickListener(DialogConfirmListener.create(this, dialog, item));
    dialog.show();
  }

  static void onConfirmed(BlogDetailActivity activity, ConfirmItem item) {
    String memberId = SessionManager.getMember().id;
    // A null commentId means the post: it is deleted with the signed-in member's id sent as
    // "memberId". A comment id goes to CommentMenuUtil instead.
    if (item.commentId != null) {
      CommentMenuUtil.handle(activity, memberId, item.commentId);
    } else {
      ApiClient.getInstance().getApi().deletePost(activity.blogId, Collections.singletonMap("memberId", memberId))
          .compose(RxSchedulers.ioToMain())
          .subscribe(BlogCommentConsumer.create(activity), BlogErrorConsumer.create(activity));
    }
  }

  /**
   * The post is gone: say so, have the lists refresh, and close.
   */
  void onPostDeleted() {
    Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
    SessionManager.postRefreshEvent();
    finish();
  }

  static void onOption(BlogDetailActivity activity, int option, OptionItem item) {
    if (option == R.string.comment_reply) {
      // Reply finds the comment through its row, so the comment must still be shown in the list.
      activity.onReplyTo(((BlogDetailBean) activity.items.get(activity.rowOf(item.commentId))).comment);
    } else if (option == R.string.comment_delete) {
      activity.confirmDelete(R.string.delete_comment_confirm, new ConfirmItem(item.commentId));
    } else {
      CommentMenuUtil.handle(activity, item.memberId, item.commentId);
    }
  }

  /**
   * The row of a comment shown here, or -1.
   */
  private int rowOf(String commentId) {
    for (int i = 0; i < items.size(); i++) {
      // Only comment rows are checked, so the post at row 0 is skipped. A null commentId never
      // matches, because String.equals(null) is false, so rowOf(null) is -1.
      if (items.get(i) instanceof BlogDetailBean && ((BlogDetailBean) items.get(i)).comment.id.equals(commentId)) {
        return i;
      }
    }
    return -1;
  }

  void onCommentPosted(CommentCell cell) {
    Toast.makeText(this, R.string.comment_posted, Toast.LENGTH_SHORT).show();
    // Only top-level comments have rows, so a reply points the scroll at its thread. A reply whose
    // parentId is "c7" stores "c7", while a new top-level comment "c9" stores its own id.
    postedCommentId = cell.comment.parentId == null ? cell.comment.id : cell.comment.parentId;
  }

  /**
   * A null comment comments on the post; the image may be null.
   */
  private void showReplyDialog(Comment comment, String image) {
    CommentFragment fragment = ActivityRouter.commentFragmentBuilder(blogId)
        .setImagePath(image)
        .setParentComment(comment)
        .build();
    fragment.setOnCommentListener(BlogReplyHandler.create(this));
    fragment.show(getSupportFragmentManager(), CommentFragment.TAG);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001 && resultCode == RESULT_OK) {
      showReplyDialog(null, LevelIcons.getFirstPath(Boxing.getResult(data)));
    }
  }

  @Override
  public void showLoading() {
    binding.refreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    binding.refreshLayout.setRefreshing(false);
  }

  /**
   * Each thread is its first comment, with how many replies it has.
   */
  @Override
  public void showBlogDetail(BlogDetailModel.BlogDetail blog) {
    post = blog.post;
    TaskHelper.recordReadPost(this, post);
    binding.toolbar.tvTitle.setText(post.title);
    binding.errorView.setVisibility(View.GONE);
    // The list is rebuilt from scratch on each load: the post first, then one row for each
    // top-level comment in server order.
    items.clear();
    items.add(post);
    for (Comment comment : blog.comments) {
      if (comment.parentId == null) {
        // Only direct replies are counted. With top-level A and D, B and C replying to A, and E
        // replying to B, A's row shows the count 2 and D's row gets a null extra.
        int replies = 0;
        for (Comment reply : blog.comments) {
          replies += comment.id.equals(reply.parentId) ? 1 : 0;
        }
        items.add(new BlogDetailBean(comment, replies == 0 ? null : getString(R.string.reply_count, replies)));
      }
    }
    adapter.notifyDataSetChanged();
    // Without a posted comment, rowOf(null) is -1 and nothing scrolls. The id is cleared only once
    // its row is found, so if this reload lacks it, a later one scrolls instead. The scroll is
    // posted so that it runs after the list has laid out the new rows.
    if (rowOf(postedCommentId) >= 0) {
      binding.recyclerView.post(ShowCommentTask.create(this, rowOf(postedCommentId)));
      postedCommentId = null;
    }
  }

  @Override
  public void showImages(ArrayList<String> images, int position, String title) {
    ActivityRouter.imagePreviewBuilder(images, position, title).start(this);
  }

  @Override
  public void onReplyTo(Comment replyTo) {
    showReplyDialog(replyTo, null);
  }

  @Override
  public void onReplyDeleted(Comment parent) {
    loadBlogDetail();
  }

  /**
   * As on the replies page, the rows pass a member's id here to open the profile.
   */
  @Override
  public void openProfile(String memberId) {
    ActivityRouter.personalActivityBuilder(memberId).start(this);
  }

  /**
   * A page that never loaded offers to try again.
   */
  @Override
  public void showError(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    // After a successful load items holds at least the post, so later failures only toast and keep
    // the old content on screen.
    if (items.isEmpty()) {
      binding.errorView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showMessage(String title, String msg) {
    new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(R.string.confirm, null).show();
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * A held picture offers to save it.
   */
  @Override
  public void showImageMenu(String image, String title) {
    new BottomListDialog.Builder(this)
        .setItemArray(new String[]{getString(R.string.save_to_device)})
        .setItemClickListener(BlogItemHandler.create(this, image, title))
        .build();
  }

  /**
   * A held comment's options: reply; its author deletes it, anyone else reports it.
   */
  @Override
  public void showCommentMenu(String memberId, String commentId) {
    boolean mine = TextUtils.equals(memberId, SessionManager.getMember().id);
    // There are always two options: reply, then delete for the comment's author or report for
    // anyone else.
    int[] options = {R.string.comment_reply, mine ? R.string.comment_delete : R.string.comment_report};
    Dialog dialog = new Dialog(this, R.style.Dialog_Bottom);
    DialogBottomBinding views = new DialogBottomBinding(getLayoutInflater().inflate(R.layout.dialog_bottom, null));
    dialog.setContentView(views.getRoot());
    View.OnClickListener listener = DialogOptionListener.create(this, dialog, options, new OptionItem(memberId, commentId));
    for (int i = 0; i < options.length; i++) {
      TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_dialog_bottom, views.itemContainer, false);
      row.setText(options[i]);
      // The tag holds the row's index into options, so the one shared listener can tell which row
      // was tapped.
      row.setTag(i);
      row.setOnClickListener(listener);
      views.itemContainer.addView(row);
    }
    views.btnCancel.setOnClickListener(DismissDialogListener.create(dialog));
    dialog.show();
  }

  @Override
  public void onCommentAction() {
    // Row 1 is the first thread, just below the post at row 0.
    binding.recyclerView.post(ScrollToPositionTask.create(this, 1));
  }

  @Override
  public void updateLikeState(BlogDetailBean item) {
    // Asks for the opposite of the comment's current liked state; this method does not touch the
    // row itself.
    AllReplyPresenterImpl.like(item.comment, !item.comment.liked);
  }

  @Override
  public void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override
  @Subscribe
  public void onNewCommentEvent(NewCommentEvent event) {
    // Comments on other posts are ignored, and one on this post reloads the whole page.
    if (TextUtils.equals(event.comment.blogId, blogId)) {
      loadBlogDetail();
    }
  }

  @Override
  @Subscribe
  public void onLikeCommentEvent(LikeCommentEvent event) {
    showLiked(event.comment);
    // Only a like, not an unlike, also triggers the like task.
    TaskHelper.showLikeTask(this);
  }

  @Override
  @Subscribe
  public void onUnLikeCommentEvent(UnlikeCommentEvent event) {
    showLiked(event.comment);
  }

  private void showLiked(Comment comment) {
    // Comments that have no row here, such as replies, are skipped. Only the liked flag is copied,
    // and only that row is redrawn.
    int row = rowOf(comment.id);
    if (row >= 0) {
      ((BlogDetailBean) items.get(row)).comment.liked = comment.liked;
      adapter.notifyItemChanged(row);
    }
  }
}
