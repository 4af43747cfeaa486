package com.prirara.tribe.android.data.model;

import java.util.List;

/**
 * A post being written, as the server keeps it between sessions or as the editor restores it:
 * any field may be null.
 */
public class DraftData {

  public String title;
  public List<BlogItem> blogItems;
  public List<String> keywords;
  /** The cover image's URL. */
  public String cover;
  public String topicId;
}
