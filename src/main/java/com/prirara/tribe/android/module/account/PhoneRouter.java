/*
 * Gives PhoneActivity the same router shape as the other screens. parse wraps the intent's extras
 * in a Reader, and builder targets PhoneActivity. saveState and restoreState keep nothing.
 */
package com.prirara.tribe.android.module.account;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * PhoneActivity takes no extras.
 */
public class PhoneRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(PhoneActivity target, Bundle state) {
    // Returns the bundle from Args.orNew without writing any field of the screen into it.
    return Args.orNew(state);
  }

  public static void restoreState(PhoneActivity target, Bundle state) {
  }

  public static class Reader extends Args.Reader<PhoneActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(PhoneActivity.class);
    }
  }
}
