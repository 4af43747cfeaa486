package com.prirara.tribe.android.module.feed;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * A feed of one type on a screen of its own. Its views come in a later part.
 */
public class FeedActivity extends BaseActivity {

  FeedItem type;
  String blogId;

  @Override
  protected void injectComponent() {
    FeedRouter.parse(getIntent()).inject(this);
  }
}
