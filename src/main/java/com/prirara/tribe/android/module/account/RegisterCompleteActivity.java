package com.prirara.tribe.android.module.account;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * The screen that ends a sign-up (RegisterCompleteRouter). It has no views.
 */
public class RegisterCompleteActivity extends BaseActivity {

  @Override
  protected void injectComponent() {
    RegisterCompleteRouter.parse(getIntent()).inject(this);
  }
}
