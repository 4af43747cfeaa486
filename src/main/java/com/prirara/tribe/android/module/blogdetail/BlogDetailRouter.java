/*
 * Reads and writes BlogDetailActivity's blogId. parse and Reader fill it from the intent's
 * "m_blog_id" extra, and Builder puts that extra when starting the activity. saveState and
 * restoreState keep it across recreation under a separate key, "mBlogId".
 */
package com.prirara.tribe.android.module.blogdetail;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of BlogDetailActivity: the `blogId` of the post shown.
 */
public class BlogDetailRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(BlogDetailActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putString("mBlogId", target.blogId);
    return out;
  }

  public static void restoreState(BlogDetailActivity target, Bundle state) {
    target.blogId = Args.get(state, "mBlogId", target.blogId);
  }

  public static class Reader extends Args.Reader<BlogDetailActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(BlogDetailActivity target) {
      // The current blogId is passed as the fallback for when the extra is missing.
      target.blogId = get("m_blog_id", target.blogId);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(BlogDetailActivity.class);
    }

    public Builder setBlogId(String blogId) {
      bundle.putString("m_blog_id", blogId);
      return this;
    }
  }
}
