/*
 * A topic's id, name and icon URL, with no logic of its own.
 */
package com.prirara.tribe.android.data.model;

public class Topic {

  public String id;
  public String name;
  public String iconUrl;
}
