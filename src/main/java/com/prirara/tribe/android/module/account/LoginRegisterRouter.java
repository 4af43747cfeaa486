package com.prirara.tribe.android.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The extras of LoginRegisterActivity: `logout`, set when a sign-out opens the screen.
 */
public class LoginRegisterRouter {

  public static Reader parse(Intent intent) {
    return new Reader(intent == null ? null : intent.getExtras());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Reader {

    private final Bundle extras;

    private Reader(Bundle extras) {
      this.extras = extras;
    }

    public boolean isEmpty() {
      return extras == null || extras.isEmpty();
    }

    public void inject(LoginRegisterActivity target) {
      target.logout = extras.getBoolean("m_logout");
    }
  }

  public static class Builder {

    private final Bundle extras = new Bundle();

    private Builder() {
    }

    public Builder setLogout(boolean logout) {
      extras.putBoolean("m_logout", logout);
      return this;
    }

    public Intent build(Context context) {
      return new Intent(context, LoginRegisterActivity.class).putExtras(extras);
    }
  }
}
