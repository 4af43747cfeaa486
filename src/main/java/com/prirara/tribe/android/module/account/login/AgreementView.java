/*
 * A screen contract whose only request is to display the agreement.
 */
package com.prirara.tribe.android.module.account.login;

import com.prirara.tribe.android.module.base.view.BaseView;

public interface AgreementView extends BaseView {

  void showAgreement();
}
