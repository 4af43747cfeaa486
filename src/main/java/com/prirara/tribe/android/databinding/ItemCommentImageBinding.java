/*
 * Finds one picked image and its delete view under root once; a missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;

import com.huohuashe.juediqiusheng.R;

public class ItemCommentImageBinding extends BaseBinding {

  public final ImageView image;
  public final View ivDelete;

  public ItemCommentImageBinding(View root) {
    super(root);
    image = root.findViewById(R.id.image);
    ivDelete = root.findViewById(R.id.iv_delete);
  }
}
