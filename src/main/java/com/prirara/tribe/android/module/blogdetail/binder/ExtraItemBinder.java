package com.prirara.tribe.android.module.blogdetail.binder;

/**
 * A comment row with an extra line (the post page's linker).
 */
public class ExtraItemBinder extends CommentItemBinder {

  public ExtraItemBinder(Listener listener) {
    super(listener);
  }
}
