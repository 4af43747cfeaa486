/*
 * A login screen contract: it can show a loading state, and its @Subscribe methods take
 * reset-password and register events once it is registered on an RxBus.
 */
package com.prirara.tribe.android.module.account.login;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.account.event.ResetPasswordEvent;
import com.prirara.tribe.android.module.base.view.BaseView;

public interface LoginView extends BaseView {

  void showLoading();

  @Subscribe
  void onResetPasswordEvent(ResetPasswordEvent event);

  @Subscribe
  void onRegisterEvent(RegisterEvent event);
}
