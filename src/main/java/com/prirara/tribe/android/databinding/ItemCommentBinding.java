/*
 * Looks up one comment row's avatar, name, like view, text, image and extra text under root once.
 * Each result is cast to its field's type; a missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ItemCommentBinding extends BaseBinding {

  public final ImageView avatar;
  public final TextView name;
  public final View like;
  public final TextView content;
  public final ImageView image;
  public final TextView extra;

  public ItemCommentBinding(View root) {
    super(root);
    avatar = root.findViewById(R.id.avatar);
    name = root.findViewById(R.id.name);
    like = root.findViewById(R.id.like);
    content = root.findViewById(R.id.content);
    image = root.findViewById(R.id.image);
    extra = root.findViewById(R.id.extra);
  }
}
