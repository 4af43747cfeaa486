/*
 * Looks up the phone, code, password and nickname inputs and the two buttons under root once, when
 * built. Each is cast to its field's type, so a view of another class throws here; a missing id
 * leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

public class ActivityRegisterBinding extends BaseBinding {

  public final EditText phoneInput;
  public final View sendCodeButton;
  public final EditText codeInput;
  public final EditText passwordInput;
  public final EditText nicknameInput;
  public final View registerButton;

  public ActivityRegisterBinding(View root) {
    super(root);
    phoneInput = root.findViewById(R.id.phone_input);
    sendCodeButton = root.findViewById(R.id.send_code_button);
    codeInput = root.findViewById(R.id.code_input);
    passwordInput = root.findViewById(R.id.password_input);
    nicknameInput = root.findViewById(R.id.nickname_input);
    registerButton = root.findViewById(R.id.register_button);
  }
}
