package com.prirara.tribe.android.data.model;

import java.util.List;

/**
 * A feed row whose posts' titles take turns.
 */
public class BannerFeedItem {

  public List<Post> items;
}
