/*
 * Adds one image view per photo from the intent to the list. Each photo loads as a device file
 * when isLocal is set and as a cached url otherwise.
 */
package com.prirara.tribe.android.module.editprofile;

import android.widget.ImageView;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityPhotoWallBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.glide.ImageLoader;

import java.util.ArrayList;

/**
 * Shows the photos of a profile wall, one under another: files on the device when isLocal, else
 * urls.
 */
public class PhotoWallActivity extends BaseActivity<ActivityPhotoWallBinding, BasePresenter> {

  /**
   * Filled from the intent by PhotoWallRouter in injectComponent. initViews iterates it without a
   * null check, so the extra must be present.
   */
  ArrayList<String> photos;
  boolean isLocal;

  @Override
  protected void injectComponent() {
    PhotoWallRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_photo_wall;
  }

  @Override
  protected void initViews() {
    for (String photo : photos) {
      ImageView image = new ImageView(this);
      // Gives each view a 200dp height before its photo has loaded.
      image.setMinimumHeight(DensityUtil.dp2px(200));
      if (isLocal) {
        ImageLoader.loadFileImage(image, photo);
      } else {
        ImageLoader.loadCachedImage(image, photo);
      }
      binding.photoList.addView(image);
    }
  }
}
