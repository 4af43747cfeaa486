/*
 * Shows a search's results: onCreate takes the query from the fragment's arguments, and the view
 * hosts a feed fragment built with that query as its keywords.
 */
package com.prirara.tribe.android.module.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.module.feed.FeedFragmentBundler;

/**
 * The results of a search: the feed of the posts that match the query.
 */
public class SearchFragment extends Fragment {

  String query;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SearchFragmentRouter.parse(getArguments()).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // After recreation the child fragment manager restores the feed fragment itself, so adding
    // only on a fresh start avoids a second copy.
    if (savedInstanceState == null) {
      getChildFragmentManager().beginTransaction()
          .add(R.id.feed_container, FeedFragmentBundler.builder().setKeywords(query).build())
          .commit();
    }
  }
}
