/*
 * Builder packs the logout flag into an intent's extras under the key m_logout. Reader copies it
 * back into the screen.
 */
package com.prirara.tribe.android.module.account;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of LoginRegisterActivity: `logout`, set when a sign-out opens the screen.
 */
public class LoginRegisterRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Reader extends Args.Reader<LoginRegisterActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(LoginRegisterActivity target) {
      // The screen's current value is passed as the fallback, so an intent without the key leaves
      // logout at its field default of false.
      target.logout = get("m_logout", target.logout);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(LoginRegisterActivity.class);
    }

    public Builder setLogout(boolean logout) {
      // Must be the same key that Reader.inject reads. If only one side is renamed, the flag
      // silently falls back to its default.
      bundle.putBoolean("m_logout", logout);
      return this;
    }
  }
}
