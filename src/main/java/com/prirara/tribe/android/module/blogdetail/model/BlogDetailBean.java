package com.prirara.tribe.android.module.blogdetail.model;

import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.util.SessionManager;

/**
 * A comment row: the comment, its picture (null without one) and an extra line, e.g. how many
 * replies its thread has (null without one).
 */
public class BlogDetailBean {

  public final Comment comment;
  public final String image;
  public final String extra;

  /**
   * Marks the comment liked when the signed-in member is among those who like it.
   */
  public BlogDetailBean(Comment comment, String extra) {
    this.comment = comment;
    this.image = comment.image;
    this.extra = extra;
    comment.liked = comment.likedBy != null && comment.likedBy.contains(SessionManager.getMember().id);
  }
}
