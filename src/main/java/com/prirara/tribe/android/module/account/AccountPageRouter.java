package com.prirara.tribe.android.module.account;

/**
 * The router hands out this builder only; no screen is the account page, so it carries
 * nothing.
 */
public class AccountPageRouter {

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private Builder() {
    }
  }
}
