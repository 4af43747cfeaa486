/*
 * Finds the views of the reputation popup under one root. These are its outer layout, the
 * reputation panel, a mask, a gained-reputation text with its hint, the reputation text, a
 * description and a level icon.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ReputationBinding extends BaseBinding {

  public final View popupLayout;
  public final View reputationLayout;
  public final View maskView;
  /**
   * plusReputationText and reputationText are separate fields, each found by its own id, so
   * writing one leaves the other as it was.
   */
  public final TextView plusReputationText;
  public final TextView plusReputationHint;
  public final TextView reputationText;
  public final TextView descriptionText;
  public final ImageView levelIcon;

  public ReputationBinding(View root) {
    super(root);
    popupLayout = root.findViewById(R.id.popup_layout);
    reputationLayout = root.findViewById(R.id.reputation_layout);
    maskView = root.findViewById(R.id.mask_view);
    plusReputationText = root.findViewById(R.id.plus_reputation_text);
    plusReputationHint = root.findViewById(R.id.plus_reputation_hint);
    reputationText = root.findViewById(R.id.reputation_text);
    descriptionText = root.findViewById(R.id.description_text);
    levelIcon = root.findViewById(R.id.level_icon);
  }
}
