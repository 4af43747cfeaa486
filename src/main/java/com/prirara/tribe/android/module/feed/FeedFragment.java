package com.prirara.tribe.android.module.feed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A page of posts: a topic's, a member's or a search's. Its views come in a later part.
 */
public class FeedFragment extends Fragment {

  FeedItem type;
  String topicId;
  String keywords;
  String memberId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FeedFragmentBundler.parse(getArguments()).inject(this);
  }
}
