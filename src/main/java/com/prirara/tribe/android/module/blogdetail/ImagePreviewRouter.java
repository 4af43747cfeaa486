/*
 * Moves ImagePreviewActivity's three fields between bundles. Builder writes them as intent extras,
 * Reader copies them back into the activity, and saveState and restoreState keep them across
 * recreation. Intent extras use "m_uri", "m_selection" and "m_id", while saved state uses "mUri",
 * "mSelection" and "mId", so each key must stay in step with its own counterpart.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.content.Intent;
import android.os.Bundle;

import app.router.Args;

import java.util.ArrayList;

/**
 * The extras of ImagePreviewActivity under the router's names: uri = imageUrls, selection =
 * mPosition (the page shown first), id = shareTitle.
 */
public class ImagePreviewRouter {

  public static Reader parse(Intent intent) {
    return new Reader(Args.extras(intent));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Bundle saveState(ImagePreviewActivity target, Bundle state) {
    Bundle out = Args.orNew(state);
    out.putStringArrayList("mUri", target.imageUrls);
    out.putInt("mSelection", target.mPosition);
    out.putString("mId", target.shareTitle);
    return out;
  }

  public static void restoreState(ImagePreviewActivity target, Bundle state) {
    target.imageUrls = Args.get(state, "mUri", target.imageUrls);
    target.mPosition = Args.get(state, "mSelection", target.mPosition);
    target.shareTitle = Args.get(state, "mId", target.shareTitle);
  }

  public static class Reader extends Args.Reader<ImagePreviewActivity> {

    private Reader(Bundle bundle) {
      super(bundle);
    }

    @Override
    public void inject(ImagePreviewActivity target) {
      // Each field keeps its current value as the fallback when its extra is absent.
      target.imageUrls = get("m_uri", target.imageUrls);
      target.mPosition = get("m_selection", target.mPosition);
      target.shareTitle = get("m_id", target.shareTitle);
    }
  }

  public static class Builder extends Args.ActivityBuilder {

    private Builder() {
      super(ImagePreviewActivity.class);
    }

    /**
     * The setters follow the router's names, not the fields: setUri fills imageUrls, setSelection
     * the first page shown, and setId the share title.
     */
    public Builder setUri(ArrayList<String> imageUrls) {
      bundle.putStringArrayList("m_uri", imageUrls);
      return this;
    }

    public Builder setSelection(int mPosition) {
      bundle.putInt("m_selection", mPosition);
      return this;
    }

    public Builder setId(String shareTitle) {
      bundle.putString("m_id", shareTitle);
      return this;
    }
  }
}
