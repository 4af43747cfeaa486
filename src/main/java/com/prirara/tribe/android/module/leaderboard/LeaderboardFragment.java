package com.prirara.tribe.android.module.leaderboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One leaderboard, under its title. It has no views.
 */
public class LeaderboardFragment extends Fragment {

  String title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LeaderboardRouter.parse(getArguments()).inject(this);
  }
}
