/*
 * Finds one drawer row's name text and icon image under root once, casting each to its field's
 * type.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ItemMainDrawerBinding extends BaseBinding {

  public final TextView nameText;
  public final ImageView iconImage;

  public ItemMainDrawerBinding(View root) {
    super(root);
    nameText = root.findViewById(R.id.name_text);
    iconImage = root.findViewById(R.id.icon_image);
  }
}
