/*
 * Finds the icon and the name text of a selectable topic row under its root. Both ids are looked
 * up once, in the constructor.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class TopicSelectItemBinding extends BaseBinding {

  public final ImageView iconImage;
  public final TextView nameText;

  public TopicSelectItemBinding(View root) {
    super(root);
    iconImage = root.findViewById(R.id.icon_image);
    nameText = root.findViewById(R.id.name_text);
  }
}
