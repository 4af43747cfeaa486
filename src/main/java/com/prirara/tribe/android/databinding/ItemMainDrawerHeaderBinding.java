/*
 * Looks up every view of the drawer header under root once, in the constructor: the animation,
 * profile block, check-in controls and the action buttons. Each result is cast to its field's
 * type, so a view of another class under an id throws ClassCastException when the binding is
 * built. An id missing from the layout leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.PercentageRing;

public class ItemMainDrawerHeaderBinding extends BaseBinding {

  /**
   * Must be a LottieAnimationView, the animation view from that library.
   */
  public final LottieAnimationView animationView;
  public final View profileLayout;
  public final ImageView avatarImage;
  public final TextView nicknameText;
  public final TextView communityNameText;
  public final View checkInButton;
  public final TextView checkInText;
  /**
   * Must be a PercentageRing from ui.widget; another view class under check_in_ring fails the
   * cast.
   */
  public final PercentageRing checkInRing;
  public final View checkedInLabel;
  public final View signInButton;
  public final View rewardButton;
  public final View taskButton;
  public final View shareButton;
  public final View backButton;
  public final View signOutButton;

  public ItemMainDrawerHeaderBinding(View root) {
    super(root);
    animationView = root.findViewById(R.id.animation_view);
    profileLayout = root.findViewById(R.id.profile_layout);
    avatarImage = root.findViewById(R.id.avatar_image);
    nicknameText = root.findViewById(R.id.nickname_text);
    communityNameText = root.findViewById(R.id.community_name_text);
    checkInButton = root.findViewById(R.id.check_in_button);
    checkInText = root.findViewById(R.id.check_in_text);
    checkInRing = root.findViewById(R.id.check_in_ring);
    checkedInLabel = root.findViewById(R.id.checked_in_label);
    signInButton = root.findViewById(R.id.sign_in_button);
    rewardButton = root.findViewById(R.id.reward_button);
    taskButton = root.findViewById(R.id.task_button);
    shareButton = root.findViewById(R.id.share_button);
    backButton = root.findViewById(R.id.back_button);
    signOutButton = root.findViewById(R.id.sign_out_button);
  }
}
