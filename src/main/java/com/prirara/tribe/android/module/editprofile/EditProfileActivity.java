package com.prirara.tribe.android.module.editprofile;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.module.base.BaseActivity;

import java.util.ArrayList;

/**
 * Edits a member's profile. Its views come in a later part.
 */
public class EditProfileActivity extends BaseActivity {

  String id;
  boolean isRegister;
  AccountInfo accountInfo;
  ArrayList<String> wallList;

  @Override
  protected void injectComponent() {
    EditProfileRouter.parse(getIntent()).inject(this);
  }
}
