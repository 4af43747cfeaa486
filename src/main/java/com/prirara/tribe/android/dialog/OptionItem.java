package com.prirara.tribe.android.dialog;

/**
 * The comment an option dialog of the post page is about, with its author.
 */
public class OptionItem {

  public final String memberId;
  public final String commentId;

  public OptionItem(String memberId, String commentId) {
    this.memberId = memberId;
    this.commentId = commentId;
  }
}
