package com.prirara.tribe.android.module.comment.model;

/**
 * A comment's text as kept between openings of the dialog.
 */
public class CommentContent {

  public final CharSequence content;

  public CommentContent(CharSequence content) {
    this.content = content;
  }
}
