/*
 * Finds the image, title, praise and comment views under root once, casting each to its field's
 * type; a missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class FeedNormalBinding extends BaseBinding {

  public final ImageView image;
  public final TextView title;
  public final TextView praise;
  public final TextView comment;

  public FeedNormalBinding(View root) {
    super(root);
    image = root.findViewById(R.id.image);
    title = root.findViewById(R.id.title);
    praise = root.findViewById(R.id.praise);
    comment = root.findViewById(R.id.comment);
  }
}
