/*
 * Finds the layout's inputs, buttons, image and wall container by id under root, once, and keeps
 * them in final fields; an id missing from the layout leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huohuashe.juediqiusheng.R;

public class ActivityEditProfileBinding extends BaseBinding {

  public final EditText nicknameInput;
  public final EditText introductionInput;
  public final View saveButton;
  public final ImageView avatarImage;
  /**
   * Typed as LinearLayout, so the view under this id must be one or the binding fails with
   * ClassCastException.
   */
  public final LinearLayout wallList;
  public final View addWallButton;

  public ActivityEditProfileBinding(View root) {
    super(root);
    nicknameInput = root.findViewById(R.id.nickname_input);
    introductionInput = root.findViewById(R.id.introduction_input);
    saveButton = root.findViewById(R.id.save_button);
    avatarImage = root.findViewById(R.id.avatar_image);
    wallList = root.findViewById(R.id.wall_list);
    addWallButton = root.findViewById(R.id.add_wall_button);
  }
}
