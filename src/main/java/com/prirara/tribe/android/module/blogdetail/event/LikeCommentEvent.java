/*
 * Bus event posted after the server accepts a like; its comment already has liked set true.
 */
package com.prirara.tribe.android.module.blogdetail.event;

import com.prirara.tribe.android.data.model.Comment;

public class LikeCommentEvent {

  public final Comment comment;

  public LikeCommentEvent(Comment comment) {
    this.comment = comment;
  }
}
