/*
 * Moves FollowActivity's member id and follow flag through Bundles. Builder writes the m_id and
 * m_follow extras, and parse(intent).inject, called from the activity's injectComponent, copies
 * them into its fields. saveState and restoreState pair up over the mId and mFollow keys of a
 * state Bundle.
 */
package com.prirara.tribe.android.module.follow;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

/**
 * The extras of FollowActivity: the member `id` and the `follow` flag (true from
 * PersonalActivity.subscribeMember, false from unsubscribeMember).
 */
public class FollowRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(FollowActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putString("mId", target.id);
    out.putBoolean("mFollow", target.follow);
    return out;
  }

  public static void restoreState(FollowActivity target, Bundle state) {
    target.id = Args.get(state, "mId", target.id);
    target.follow = Args.get(state, "mFollow", target.follow);
  }

  public static class Reader extends Args.Reader<FollowActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(FollowActivity target) {
      // These keys must match the Builder's setters, or the values set there never reach
      // FollowActivity.
      target.id = get("m_id", target.id);
      target.follow = get("m_follow", target.follow);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(FollowActivity.class);
    }

    public Builder setId(String id) {
      bundle.putString("m_id", id);
      return this;
    }

    public Builder setFollow(boolean follow) {
      bundle.putBoolean("m_follow", follow);
      return this;
    }
  }
}
