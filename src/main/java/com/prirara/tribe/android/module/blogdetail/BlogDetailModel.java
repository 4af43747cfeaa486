package com.prirara.tribe.android.module.blogdetail;

import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.Post;

import java.util.List;

/**
 * What the server tells of a post page.
 */
public class BlogDetailModel {

  /**
   * The post with its author, and all its comments and replies, oldest first.
   */
  public static class BlogDetail {

    public Post post;
    public List<Comment> comments;
  }
}
