/*
 * Carries the logout flag to RegisterActivity. Builder writes it under m_logout, and Reader copies
 * it into the screen's field, with the field's current value as the fallback. saveState and
 * restoreState keep nothing. On recreation the flag comes back from the starting intent, because
 * injectComponent reads it again in onCreate.
 */
package com.prirara.tribe.android.module.account;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of RegisterActivity: `logout`, handed on by a sign-in screen that a sign-out opened.
 */
public class RegisterRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(RegisterActivity target, Bundle state) {
    return Args.orNew(state);
  }

  public static void restoreState(RegisterActivity target, Bundle state) {
  }

  public static class Reader extends Args.Reader<RegisterActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(RegisterActivity target) {
      // An intent without m_logout leaves the field at false.
      target.logout = get("m_logout", target.logout);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(RegisterActivity.class);
    }

    public Builder setLogout(boolean logout) {
      // This is the same key that LoginRegisterRouter uses, so the sign-in screen hands on its own
      // flag unchanged.
      bundle.putBoolean("m_logout", logout);
      return this;
    }
  }
}
