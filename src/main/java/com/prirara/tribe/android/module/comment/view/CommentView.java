package com.prirara.tribe.android.module.comment.view;

import com.prirara.tribe.android.data.model.BaseEntity;

/**
 * The comment dialog: its picked-image list, and the end of a posting.
 */
public interface CommentView {

  /**
   * The server took the comment; entity is its answer (a CommentCell).
   */
  void onPosted(BaseEntity entity);

  void dismiss();

  void notifyItemChanged(int position);

  void notifyItemInserted(int position);

  void notifyItemRemoved(int position);
}
