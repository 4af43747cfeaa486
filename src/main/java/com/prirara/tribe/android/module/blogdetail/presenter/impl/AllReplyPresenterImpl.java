/*
 * Presents one comment thread under a post. loadReplies fetches the whole post detail, then
 * refills the shared items list with the post and the comments isInThread accepts. The view's
 * adapter shows that list. Likes and unlikes go through the static like(), which needs no
 * presenter instance. It updates the comment in place once the server answers and posts an event
 * on the bus so other screens can refresh. The view is checked for null in the result callbacks.
 */
package com.prirara.tribe.android.module.blogdetail.presenter.impl;

import android.widget.Toast;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.blogdetail.binder.CommentItemBinder;
import com.prirara.tribe.android.module.blogdetail.event.LikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.event.UnlikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;
import com.prirara.tribe.android.module.blogdetail.presenter.AllReplyPresenter;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the post of blogId and the thread of parentComment from the server; likes go through
 * like(), which the post page uses too.
 */
public class AllReplyPresenterImpl extends BasePreferencePresenter<CommentItemBinder.Listener>
    implements AllReplyPresenter {

  private final String blogId;
  private final Comment parentComment;
  /**
   * The adapter gets this list through getItems, so it is cleared and refilled in place, never
   * replaced.
   */
  private final List<Object> items = new ArrayList<>();

  public AllReplyPresenterImpl(String blogId, boolean isOwner, Comment replyTarget, Comment parentComment) {
    this.blogId = blogId;
    this.parentComment = parentComment;
  }

  @Override
  public List<Object> getItems() {
    return items;
  }

  @Override
  public void loadReplies(boolean refresh) {
    // Only a refresh shows the loading state, but hideLoading runs after any load that ends.
    if (refresh) {
      view.showLoading();
    }
    api.getBlogDetail(blogId).compose(RxSchedulers.ioToMain()).subscribe(detail -> {
      // The list is cleared only inside the success callback, so a failed request leaves the old
      // rows as they were.
      items.clear();
      items.add(detail.post);
      for (Comment comment : detail.comments) {
        if (isInThread(comment)) {
          // These rows get no extra line (null), so the comment binder hides it.
          items.add(new BlogDetailBean(comment, null));
        }
      }
      if (view != null) {
        view.hideLoading();
        view.notifyDataSetChanged();
      }
    }, error -> {
      if (view != null) {
        view.hideLoading();
        view.showError(ErrorUtils.getErrorMessage(error));
      }
    });
  }

  @Override
  public Comment getParentComment() {
    return parentComment;
  }

  @Override
  public void likeComment(BlogDetailBean item) {
    like(item.comment, true);
  }

  @Override
  public void unlikeComment(BlogDetailBean item) {
    like(item.comment, false);
  }

  /**
   * The thread's first comment and the replies under it.
   */
  @Override
  public boolean isInThread(Comment comment) {
    // True for the parent itself (by equals) or for any comment whose parentId equals the parent's
    // id. Comments whose parentId points elsewhere are left out.
    return comment.equals(parentComment) || parentComment.id.equals(comment.parentId);
  }

  /**
   * Likes or unlikes the comment for the signed-in member; once the server agrees, the comment
   * says so and every screen hears of it (LikeCommentEvent, UnlikeCommentEvent).
   */
  public static void like(Comment comment, boolean like) {
    String memberId = SessionManager.getMember().id;
    // A like sends the member id in a body map, while an unlike passes it as a separate argument.
    Observable<Comment> call = like
        ? ApiClient.getInstance().getApi().likeComment(comment.id, Collections.singletonMap("memberId", memberId))
        : ApiClient.getInstance().getApi().unlikeComment(comment.id, memberId);
    call.compose(RxSchedulers.ioToMain()).subscribe(answer -> {
      // liked changes only after the server answers. On failure it stays as it was and a toast
      // shows the error.
      comment.liked = like;
      RxBusHolder.getBus().post(like ? new LikeCommentEvent(comment) : new UnlikeCommentEvent(comment));
    }, error -> Toast.makeText(MagicTribeApplication.getContext(), ErrorUtils.getErrorMessage(error),
        Toast.LENGTH_SHORT).show());
  }
}
