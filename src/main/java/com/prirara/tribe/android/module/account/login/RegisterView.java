/*
 * A registration screen contract: it shows messages, is told whether a code was sent along with a
 * message, and takes register events as an RxBus subscriber.
 */
package com.prirara.tribe.android.module.account.login;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.base.view.BaseView;

public interface RegisterView extends BaseView {

  void showMessage(String message);

  void onCodeSent(String msg, boolean success);

  @Subscribe
  void onRegisterEvent(RegisterEvent event);
}
