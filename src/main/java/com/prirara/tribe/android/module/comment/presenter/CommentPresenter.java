package com.prirara.tribe.android.module.comment.presenter;

import android.util.Base64;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.CommentCell;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.comment.model.CommentContent;
import com.prirara.tribe.android.module.comment.view.CommentView;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Okio;

/**
 * A comment on postId, or a reply to replyTo: its draft text, kept per post and comment, its one
 * picked image, and its posting.
 */
public class CommentPresenter extends BasePreferencePresenter<CommentView> {

  private final String postId;
  private final Comment replyTo;
  private final List<String> images = new ArrayList<>();
  /**
   * postId is then a member's id: the comment is a leave-word on that member's wall.
   */
  private final boolean onWall;

  public CommentPresenter(String postId, Comment replyTo, boolean onWall) {
    this.postId = postId;
    this.replyTo = replyTo;
    this.onWall = onWall;
  }

  /**
   * The picked image's path, when there is one; the dialog's list shows this list.
   */
  public List<String> getImages() {
    return images;
  }

  private String draftKey() {
    return "comment_draft_" + postId + (replyTo == null ? "" : "_" + replyTo.id);
  }

  public Observable<CommentContent> loadDraft() {
    String draft = MagicTribeApplication.getPreferences().getString(draftKey());
    return Observable.just(new CommentContent(draft == null ? "" : draft));
  }

  public void saveDraft(CharSequence text) {
    MagicTribeApplication.getPreferences().putString(draftKey(), text.toString());
  }

  /**
   * The comment takes one image: a new one replaces the one picked before.
   */
  public void loadImage(String path) {
    if (images.isEmpty()) {
      images.add(path);
      view.notifyItemInserted(0);
    } else {
      images.set(0, path);
      view.notifyItemChanged(0);
    }
  }

  public void removeImage(int position) {
    images.remove(position);
    view.notifyItemRemoved(position);
  }

  /**
   * Posts the text with the image's bytes, read off the main thread.
   */
  public Observable<CommentCell> submit(String content) {
    return Observable.fromCallable(() -> {
      Map<String, String> comment = new HashMap<>();
      comment.put("memberId", SessionManager.getMember().id);
      comment.put("content", content);
      if (replyTo != null) {
        comment.put("replyToId", replyTo.id);
      }
      if (!images.isEmpty()) {
        byte[] bytes = Okio.buffer(Okio.source(new File(images.get(0)))).readByteArray();
        comment.put("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
      }
      return comment;
    }).flatMap(comment -> onWall ? api.postWallComment(postId, comment) : api.postComment(postId, comment))
        .compose(RxSchedulers.ioToMain());
  }
}
