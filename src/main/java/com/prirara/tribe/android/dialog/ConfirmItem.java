package com.prirara.tribe.android.dialog;

/**
 * What a confirm dialog of the post page asks to delete: a comment, or the post when commentId is
 * null.
 */
public class ConfirmItem {

  public final String commentId;

  public ConfirmItem(String commentId) {
    this.commentId = commentId;
  }
}
