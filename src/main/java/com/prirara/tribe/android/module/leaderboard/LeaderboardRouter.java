/*
 * Passes LeaderboardFragment's title as fragment arguments rather than intent extras.
 * Builder.setTitle stores m_title, build hands a new fragment to withArgs, and the fragment's
 * onCreate reads the title back through parse(getArguments()).inject. saveState and restoreState
 * pair over a separate key, mTitle, in a state Bundle.
 */
package com.prirara.tribe.android.module.leaderboard;

import android.os.Bundle;

import app.router.Args;

/**
 * The arguments of LeaderboardFragment: its `title`.
 */
public class LeaderboardRouter {

  public static Reader parse(Bundle args) {
    return new Reader(args);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(LeaderboardFragment target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putString("mTitle", target.title);
    return out;
  }

  public static void restoreState(LeaderboardFragment target, Bundle state) {
    // Reads the key saveState writes, so the two must be renamed together.
    target.title = Args.get(state, "mTitle", target.title);
  }

  public static class Reader extends Args.Reader<LeaderboardFragment> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(LeaderboardFragment target) {
      target.title = get("m_title", target.title);
    }
  }

  public static class Builder extends Args.Builder {

    private Builder() {
    }

    public Builder setTitle(String title) {
      bundle.putString("m_title", title);
      return this;
    }

    public LeaderboardFragment build() {
      return withArgs(new LeaderboardFragment());
    }
  }
}
