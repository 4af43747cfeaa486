package com.prirara.tribe.android.data.model;

/**
 * A feed row showing one post as a grid card.
 */
public class NormalFeedItem {

  public Post post;

  public NormalFeedItem(Post post) {
    this.post = post;
  }
}
