package com.prirara.tribe.android.module.blogdetail.binder;

/**
 * A reply row with a picture (the replies page's linker).
 */
public class BlogDetailImageFragment extends CommentItemBinder {

  public BlogDetailImageFragment(Listener listener) {
    super(listener);
  }
}
