package com.prirara.tribe.android.module.blogdetail.binder;

/**
 * A reply row with no picture (the replies page's linker).
 */
public class BlogDetailVideoFragment extends CommentItemBinder {

  public BlogDetailVideoFragment(Listener listener) {
    super(listener);
  }
}
