package com.prirara.tribe.android.module.blogdetail.binder;

/**
 * A comment row with no extra line (the post page's linker).
 */
public class SimpleItemBinder extends CommentItemBinder {

  public SimpleItemBinder(Listener listener) {
    super(listener);
  }
}
