/*
 * A password-reset screen contract: it shows and hides a loading state, shows the account's info,
 * is told when the reset succeeded, and subscribes to reset-password events on the RxBus.
 */
package com.prirara.tribe.android.module.account.login;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.module.account.event.ResetPasswordEvent;
import com.prirara.tribe.android.module.base.view.BaseView;

public interface ResetPasswordView extends BaseView {

  void showLoading();

  void hideLoading();

  void showUserInfo(AccountInfo accountInfo);

  void onResetSuccess();

  @Subscribe
  void onResetPasswordEvent(ResetPasswordEvent event);
}
