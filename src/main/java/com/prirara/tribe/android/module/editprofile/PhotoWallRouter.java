/*
 * Carries PhotoWallActivity's photos list and isLocal flag from whoever starts it to the screen
 * itself. Builder writes them as the m_photos and m_is_local extras, and parse(intent).inject
 * copies them back into the activity's fields. saveState writes the same two fields into a state
 * Bundle obtained through Args.orNew, under separate keys, mPhotos and mIsLocal.
 */
package com.prirara.tribe.android.module.editprofile;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

import java.util.ArrayList;

/**
 * The extras of PhotoWallActivity: the `photos` and the `isLocal` flag. The router saves this
 * state but has no restore for it.
 */
public class PhotoWallRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(PhotoWallActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putStringArrayList("mPhotos", target.photos);
    out.putBoolean("mIsLocal", target.isLocal);
    return out;
  }

  public static class Reader extends Args.Reader<PhotoWallActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(PhotoWallActivity target) {
      // These keys must stay in step with the Builder's setters, or the values set there never
      // reach the activity.
      target.photos = get("m_photos", target.photos);
      target.isLocal = get("m_is_local", target.isLocal);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(PhotoWallActivity.class);
    }

    public Builder setPhotos(ArrayList<String> photos) {
      bundle.putStringArrayList("m_photos", photos);
      return this;
    }

    public Builder setIsLocal(boolean isLocal) {
      bundle.putBoolean("m_is_local", isLocal);
      return this;
    }
  }
}
