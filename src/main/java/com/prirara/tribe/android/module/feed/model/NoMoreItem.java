package com.prirara.tribe.android.module.feed.model;

/**
 * The footer row of a feed with no more posts to load.
 */
public class NoMoreItem {
}
