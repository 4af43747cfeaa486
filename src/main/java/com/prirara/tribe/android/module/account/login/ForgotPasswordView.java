/*
 * A screen contract that is told only that a forgot-password request succeeded.
 */
package com.prirara.tribe.android.module.account.login;

import com.prirara.tribe.android.module.base.view.BaseView;

public interface ForgotPasswordView extends BaseView {

  void showForgotPasswordSuccess();
}
