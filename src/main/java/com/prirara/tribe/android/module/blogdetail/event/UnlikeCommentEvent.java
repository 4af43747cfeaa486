/*
 * Bus event posted after the server accepts an unlike; its comment already has liked set false.
 */
package com.prirara.tribe.android.module.blogdetail.event;

import com.prirara.tribe.android.data.model.Comment;

public class UnlikeCommentEvent {

  public final Comment comment;

  public UnlikeCommentEvent(Comment comment) {
    this.comment = comment;
  }
}
