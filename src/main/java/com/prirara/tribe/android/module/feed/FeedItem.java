package com.prirara.tribe.android.module.feed;

/**
 * The kind of feed a FeedFragment or FeedActivity shows.
 */
public enum FeedItem {
  PERSONAL,
  TOPIC
}
