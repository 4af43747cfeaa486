/*
 * Gives Args.ActivityBuilder MainActivity as its target and adds no extras, so there is no Reader
 * or state handling here.
 */
package com.prirara.tribe.android.module.main;

import app.router.Args;

/**
 * Opens MainActivity, which takes no extras.
 */
public class MainRouter {

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(MainActivity.class);
    }
  }
}
