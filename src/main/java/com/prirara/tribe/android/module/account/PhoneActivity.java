package com.prirara.tribe.android.module.account;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * A step of the account flow (PhoneRouter). Its views come in a later part.
 */
public class PhoneActivity extends BaseActivity {

  @Override
  protected void injectComponent() {
    PhoneRouter.parse(getIntent()).inject(this);
  }
}
