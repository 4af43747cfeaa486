package com.prirara.tribe.android.module.blogdetail.presenter;

import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;

import java.util.List;

/**
 * The replies of one comment thread under a post.
 */
public interface AllReplyPresenter extends BasePresenter {

  /**
   * The rows: the post, then the thread's first comment and its replies. The same list is
   * refilled by each load.
   */
  List<Object> getItems();

  void loadReplies(boolean refresh);

  Comment getParentComment();

  void likeComment(BlogDetailBean item);

  void unlikeComment(BlogDetailBean item);

  boolean isInThread(Comment comment);
}
