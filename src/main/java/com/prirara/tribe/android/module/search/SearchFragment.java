package com.prirara.tribe.android.module.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The results of a search. Its views come in a later part.
 */
public class SearchFragment extends Fragment {

  String query;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SearchFragmentRouter.parse(getArguments()).inject(this);
  }
}
