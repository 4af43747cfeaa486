/*
 * Carries SearchFragment's query. Builder puts it under "m_query" and build hands the bundle to a
 * new fragment through withArgs. parse reads it back from getArguments for inject, and saveState
 * and restoreState use the key "mQuery" in instance state.
 */
package com.prirara.tribe.android.module.search;

import android.os.Bundle;

import app.router.Args;

/**
 * The arguments of SearchFragment: the `query` searched for.
 */
public class SearchFragmentRouter {

  public static Reader parse(Bundle args) {
    return new Reader(args);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(SearchFragment target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putString("mQuery", target.query);
    return out;
  }

  public static void restoreState(SearchFragment target, Bundle state) {
    target.query = Args.get(state, "mQuery", target.query);
  }

  public static class Reader extends Args.Reader<SearchFragment> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(SearchFragment target) {
      target.query = get("m_query", target.query);
    }
  }

  public static class Builder extends Args.Builder {

    private Builder() {
    }

    public Builder setQuery(String query) {
      bundle.putString("m_query", query);
      return this;
    }

    /**
     * The key written by setQuery must match the one Reader.inject reads, or the fragment's query
     * stays null.
     */
    public SearchFragment build() {
      return withArgs(new SearchFragment());
    }
  }
}
