/*
 * Finds the LinearLayout with id photo_list under root once and keeps it.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.huohuashe.juediqiusheng.R;

public class ActivityPhotoWallBinding extends BaseBinding {

  public final LinearLayout photoList;

  public ActivityPhotoWallBinding(View root) {
    super(root);
    photoList = root.findViewById(R.id.photo_list);
  }
}
