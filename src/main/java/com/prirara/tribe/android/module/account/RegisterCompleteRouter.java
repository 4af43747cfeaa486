/*
 * Gives RegisterCompleteActivity the standard router shape. parse wraps the intent's extras,
 * builder targets that screen, and neither state method stores a field.
 */
package com.prirara.tribe.android.module.account;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * RegisterCompleteActivity takes no extras.
 */
public class RegisterCompleteRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(RegisterCompleteActivity target, Bundle state) {
    // Returns the bundle from Args.orNew without writing anything of the screen into it.
    return Args.orNew(state);
  }

  public static void restoreState(RegisterCompleteActivity target, Bundle state) {
  }

  public static class Reader extends Args.Reader<RegisterCompleteActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(RegisterCompleteActivity.class);
    }
  }
}
