package com.prirara.tribe.android.module.feed;

import com.prirara.tribe.android.module.base.BaseActivity;

import app.router.ActivityRouter;

/**
 * A feed of one type on a screen of its own: the FeedFragment of that type fills it.
 */
public class FeedActivity extends BaseActivity {

  FeedItem type;
  String blogId;

  @Override
  protected void injectComponent() {
    ActivityRouter.injectFeedActivity(this);
  }

  @Override
  protected void initViews() {
    if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, ActivityRouter.feedFragmentBuilder(type).build())
          .commit();
    }
  }
}
