package com.prirara.tribe.android.data.model;

/**
 * The server's answer to a posted comment: the comment as stored, with the reputation it earned.
 */
public class CommentCell extends BaseEntity {

  public Comment comment;
}
