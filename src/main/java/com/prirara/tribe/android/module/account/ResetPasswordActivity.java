package com.prirara.tribe.android.module.account;

import com.prirara.tribe.android.module.base.BaseActivity;

/**
 * Resets the password of the account of a phone number. Its views come in a later part.
 */
public class ResetPasswordActivity extends BaseActivity {

  String countryCode;
  String phone;

  @Override
  protected void injectComponent() {
    ResetPasswordRouter.parse(getIntent()).inject(this);
  }
}
