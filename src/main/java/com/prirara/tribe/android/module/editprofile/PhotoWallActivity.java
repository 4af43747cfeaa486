package com.prirara.tribe.android.module.editprofile;

import com.prirara.tribe.android.module.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the photos of a profile wall. Its views come in a later part.
 */
public class PhotoWallActivity extends BaseActivity {

  ArrayList<String> photos;
  boolean isLocal;

  @Override
  protected void injectComponent() {
    PhotoWallRouter.parse(getIntent()).inject(this);
  }
}
