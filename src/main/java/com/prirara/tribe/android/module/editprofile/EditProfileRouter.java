/*
 * Moves EditProfileActivity's four fields through Bundles. Builder puts the extras that start the
 * screen, and Reader.inject copies them into the activity. saveState and restoreState carry the
 * same fields across recreation. Intent extras use keys such as "m_id", while saved state uses
 * keys such as "mId", so each writer and its reader must agree on their key.
 */
package com.prirara.tribe.android.module.editprofile;

import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.data.model.AccountInfo;

import app.router.Args;

import java.util.ArrayList;

/**
 * The extras of EditProfileActivity: the member `id`, the `isRegister` flag, and
 * the `accountInfo` and `wallList` the profile screen already holds.
 */
public class EditProfileRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(EditProfileActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putString("mId", target.id);
    out.putBoolean("mIsRegister", target.isRegister);
    out.putParcelable("mAccountInfo", target.accountInfo);
    out.putStringArrayList("mWallList", target.wallList);
    return out;
  }

  public static void restoreState(EditProfileActivity target, Bundle state) {
    // The field's current value is passed as the default for each key.
    target.id = Args.get(state, "mId", target.id);
    target.isRegister = Args.get(state, "mIsRegister", target.isRegister);
    target.accountInfo = Args.get(state, "mAccountInfo", target.accountInfo);
    target.wallList = Args.get(state, "mWallList", target.wallList);
  }

  public static class Reader extends Args.Reader<EditProfileActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(EditProfileActivity target) {
      // The target's current value is passed as the default here too, so an extra missing from the
      // intent leaves the field unchanged.
      target.id = get("m_id", target.id);
      target.isRegister = get("m_is_register", target.isRegister);
      target.accountInfo = get("m_account_info", target.accountInfo);
      target.wallList = get("m_wall_list", target.wallList);
    }
  }

  /**
   * Each setter returns the builder so calls can be chained.
   */
  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(EditProfileActivity.class);
    }

    public Builder setId(String id) {
      bundle.putString("m_id", id);
      return this;
    }

    public Builder setIsRegister(boolean isRegister) {
      bundle.putBoolean("m_is_register", isRegister);
      return this;
    }

    public Builder accountInfo(AccountInfo accountInfo) {
      bundle.putParcelable("m_account_info", accountInfo);
      return this;
    }

    public Builder wallList(ArrayList<String> wallList) {
      bundle.putStringArrayList("m_wall_list", wallList);
      return this;
    }
  }
}
