/*
 * Gives Args.ActivityBuilder NotificationActivity as its target with no extras to set, so nothing
 * is parsed or saved.
 */
package com.prirara.tribe.android.module.notification;

import app.router.Args;

/**
 * Opens NotificationActivity, which takes no extras.
 */
public class NotificationRouter {

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(NotificationActivity.class);
    }
  }
}
