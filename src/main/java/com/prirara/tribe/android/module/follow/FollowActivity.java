package com.prirara.tribe.android.module.follow;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * The follow list of a member. Its views come in a later part.
 */
public class FollowActivity extends BaseActivity {

  String id;
  boolean follow;

  @Override
  protected void injectComponent() {
    FollowRouter.parse(getIntent()).inject(this);
  }
}
