/*
 * Moves countryCode and phone into ResetPasswordActivity. Builder writes them under m_country_code
 * and m_phone, and Reader copies them in. saveState and restoreState round-trip the same two
 * fields under a second pair of keys, mCountryCode and mPhone.
 */
package com.prirara.tribe.android.module.account;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of ResetPasswordActivity: the `countryCode` and `phone` of the account, kept apart.
 */
public class ResetPasswordRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(ResetPasswordActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    // These state keys differ from the intent keys, so restoreState must read exactly these names.
    out.putString("mCountryCode", target.countryCode);
    out.putString("mPhone", target.phone);
    return out;
  }

  public static void restoreState(ResetPasswordActivity target, Bundle state) {
    // Each field falls back to its current value, so a bundle without these keys leaves the field
    // as it was.
    target.countryCode = Args.get(state, "mCountryCode", target.countryCode);
    target.phone = Args.get(state, "mPhone", target.phone);
  }

  public static class Reader extends Args.Reader<ResetPasswordActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(ResetPasswordActivity target) {
      target.countryCode = get("m_country_code", target.countryCode);
      // The current field value is the fallback, so a missing extra keeps the field at null.
      target.phone = get("m_phone", target.phone);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(ResetPasswordActivity.class);
    }

    public Builder setCountryCode(String countryCode) {
      bundle.putString("m_country_code", countryCode);
      return this;
    }

    /**
     * Both setters return this, so calls chain before start.
     */
    public Builder setPhone(String phone) {
      bundle.putString("m_phone", phone);
      return this;
    }
  }
}
