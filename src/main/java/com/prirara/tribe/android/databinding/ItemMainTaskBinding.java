/*
 * Holds the views of a main-task row, each looked up once by id under the row's root. The
 * highlight area gets its own RippleViews binding, built on that view's root.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ItemMainTaskBinding extends BaseBinding {

  public final TextView titleText;
  public final ImageView checkIcon;
  public final View arrowImage;
  public final RippleViews highlightLayout;

  public ItemMainTaskBinding(View root) {
    super(root);
    titleText = root.findViewById(R.id.title_text);
    checkIcon = root.findViewById(R.id.check_icon);
    arrowImage = root.findViewById(R.id.arrow_image);
    // The highlight view is wrapped in RippleViews, so its pulse and ripple views are reached
    // through highlightLayout rather than through fields here.
    highlightLayout = new RippleViews(root.findViewById(R.id.highlight_layout));
  }
}
