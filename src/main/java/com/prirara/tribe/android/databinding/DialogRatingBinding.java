/*
 * Finds the RatingBar with id rating_bar under root once.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.RatingBar;

import com.huohuashe.juediqiusheng.R;

public class DialogRatingBinding extends BaseBinding {

  public final RatingBar ratingBar;

  public DialogRatingBinding(View root) {
    super(root);
    ratingBar = root.findViewById(R.id.rating_bar);
  }
}
