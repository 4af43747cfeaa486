package com.prirara.tribe.android.module.blogdetail;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * Shows one post with its comments. Its views come in a later part.
 */
public class BlogDetailActivity extends BaseActivity {

  String blogId;

  @Override
  protected void injectComponent() {
    BlogDetailRouter.parse(getIntent()).inject(this);
  }
}
