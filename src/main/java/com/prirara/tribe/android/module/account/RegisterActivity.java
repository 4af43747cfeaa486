package com.prirara.tribe.android.module.account;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * The sign-up screen (RegisterRouter). Its views come in a later part.
 */
public class RegisterActivity extends BaseActivity {

  @Override
  protected void injectComponent() {
    RegisterRouter.parse(getIntent()).inject(this);
  }
}
