package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

public class ActivityEditProfileBinding extends BaseBinding {

  public final EditText nicknameInput;
  public final EditText introductionInput;
  public final View saveButton;

  public ActivityEditProfileBinding(View root) {
    super(root);
    nicknameInput = root.findViewById(R.id.nickname_input);
    introductionInput = root.findViewById(R.id.introduction_input);
    saveButton = root.findViewById(R.id.save_button);
  }
}
