package com.prirara.tribe.android.data.model;

/**
 * The row a feed shows when it has no posts at all.
 */
public class OtherFeedItem {
}
