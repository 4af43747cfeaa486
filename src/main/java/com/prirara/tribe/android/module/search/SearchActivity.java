package com.prirara.tribe.android.module.search;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * The search screen. Its views come in a later part.
 */
public class SearchActivity extends BaseActivity {

  String query;

  @Override
  protected void injectComponent() {
    SearchActivityRouter.parse(getIntent()).inject(this);
  }
}
