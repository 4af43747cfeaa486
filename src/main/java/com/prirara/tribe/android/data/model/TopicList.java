/*
 * Carries a list of Topic values in its one public field.
 */
package com.prirara.tribe.android.data.model;

import java.util.List;

public class TopicList {

  public List<Topic> topics;
}
