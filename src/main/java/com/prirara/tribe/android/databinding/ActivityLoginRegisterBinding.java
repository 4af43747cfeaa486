/*
 * Finds the layout's phone and password inputs, progress bar and buttons under root once and keeps
 * them in final fields. Each result is cast to the field's type: a view of another class throws
 * ClassCastException here, and a missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.huohuashe.juediqiusheng.R;

public class ActivityLoginRegisterBinding extends BaseBinding {

  public final EditText phoneInput;
  public final EditText passwordInput;
  public final View loginButton;
  public final ProgressBar progressBar;
  public final View registerButton;
  public final View forgotButton;

  public ActivityLoginRegisterBinding(View root) {
    super(root);
    phoneInput = root.findViewById(R.id.phone_input);
    passwordInput = root.findViewById(R.id.password_input);
    loginButton = root.findViewById(R.id.login_button);
    progressBar = root.findViewById(R.id.progress_bar);
    registerButton = root.findViewById(R.id.register_button);
    forgotButton = root.findViewById(R.id.forgot_button);
  }
}
