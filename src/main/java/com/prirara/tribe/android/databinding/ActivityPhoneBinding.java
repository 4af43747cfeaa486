/*
 * Finds the phone input and send-code button under root once; a missing id leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

public class ActivityPhoneBinding extends BaseBinding {

  public final EditText phoneInput;
  public final View sendCodeButton;

  public ActivityPhoneBinding(View root) {
    super(root);
    phoneInput = root.findViewById(R.id.phone_input);
    sendCodeButton = root.findViewById(R.id.send_code_button);
  }
}
