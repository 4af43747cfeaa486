package com.prirara.tribe.android.module.main.model;

/**
 * A row of the beginner-task list; type is the action TaskHelper names it by (null when the row
 * has none).
 */
public class TaskItem {

  public final String title;
  public final boolean done;
  public final boolean available;
  public final String type;

  public TaskItem(String title, boolean done, boolean available, String type) {
    this.title = title;
    this.done = done;
    this.available = available;
    this.type = type;
  }
}
