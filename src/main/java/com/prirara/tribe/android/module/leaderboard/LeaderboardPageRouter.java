package com.prirara.tribe.android.module.leaderboard;

/**
 * The router hands out this builder only; no screen is the leaderboard page, so it carries
 * nothing.
 */
public class LeaderboardPageRouter {

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private Builder() {
    }
  }
}
