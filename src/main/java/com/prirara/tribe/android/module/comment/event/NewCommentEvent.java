/*
 * Event that carries a newly posted comment to the comment list screens.
 */
package com.prirara.tribe.android.module.comment.event;

import com.prirara.tribe.android.data.model.Comment;

public class NewCommentEvent {

  public final Comment comment;

  public NewCommentEvent(Comment comment) {
    this.comment = comment;
  }
}
