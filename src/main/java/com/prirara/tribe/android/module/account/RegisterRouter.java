package com.prirara.tribe.android.module.account;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * RegisterActivity takes no extras yet.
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
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(RegisterActivity.class);
    }
  }
}
