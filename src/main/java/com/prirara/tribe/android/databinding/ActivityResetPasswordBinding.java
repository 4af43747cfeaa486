/*
 * Finds the account text, code and password inputs and reset button under root once. Each result
 * is cast to its field's type; a missing id leaves the field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ActivityResetPasswordBinding extends BaseBinding {

  public final TextView accountText;
  public final EditText codeInput;
  public final EditText passwordInput;
  public final View resetButton;

  public ActivityResetPasswordBinding(View root) {
    super(root);
    accountText = root.findViewById(R.id.account_text);
    codeInput = root.findViewById(R.id.code_input);
    passwordInput = root.findViewById(R.id.password_input);
    resetButton = root.findViewById(R.id.reset_button);
  }
}
