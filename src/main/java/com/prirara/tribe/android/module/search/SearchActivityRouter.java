/*
 * Moves SearchActivity's query in and out of bundles. Builder writes it to the intent under
 * "m_query", and parse reads the intent's extras so inject can copy it onto the activity.
 * saveState and restoreState keep it in instance state under a separate key, "mQuery".
 */
package com.prirara.tribe.android.module.search;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of SearchActivity: the `query` searched for.
 */
public class SearchActivityRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(SearchActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    // target.query is null when nothing was searched, and is stored as it is.
    out.putString("mQuery", target.query);
    return out;
  }

  public static void restoreState(SearchActivity target, Bundle state) {
    target.query = Args.get(state, "mQuery", target.query);
  }

  public static class Reader extends Args.Reader<SearchActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(SearchActivity target) {
      target.query = get("m_query", target.query);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(SearchActivity.class);
    }

    public Builder setQuery(String query) {
      bundle.putString("m_query", query);
      return this;
    }
  }
}
