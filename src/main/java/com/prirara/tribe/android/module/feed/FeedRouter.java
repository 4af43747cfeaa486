/*
 * Moves FeedActivity's feed type and blog id in and out of Bundles. Builder stores them as the
 * m_type and m_blog_id extras, writing the FeedItem enum as a Serializable, and
 * parse(intent).inject reads them back into the activity. saveState and restoreState form a pair
 * over their own keys, mType and mBlogId, so one state Bundle round-trips both fields.
 */
package com.prirara.tribe.android.module.feed;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of FeedActivity: the feed `type` and a `blogId`.
 */
public class FeedRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(FeedActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putSerializable("mType", target.type);
    out.putString("mBlogId", target.blogId);
    return out;
  }

  public static void restoreState(FeedActivity target, Bundle state) {
    // Reads exactly the keys saveState writes, so renaming a key means changing both methods.
    target.type = Args.get(state, "mType", target.type);
    target.blogId = Args.get(state, "mBlogId", target.blogId);
  }

  public static class Reader extends Args.Reader<FeedActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(FeedActivity target) {
      target.type = get("m_type", target.type);
      target.blogId = get("m_blog_id", target.blogId);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(FeedActivity.class);
    }

    public Builder setType(FeedItem type) {
      bundle.putSerializable("m_type", type);
      return this;
    }

    public Builder setBlogId(String blogId) {
      bundle.putString("m_blog_id", blogId);
      return this;
    }
  }
}
