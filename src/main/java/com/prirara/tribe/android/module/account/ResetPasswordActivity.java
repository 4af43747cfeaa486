/*
 * BaseActivity calls injectComponent first and initData last, so phone is injected from
 * ResetPasswordRouter before initData fetches the account. That fetch shows the account's
 * nickname. The reset button sends phone, the typed code and the new password. On success the
 * screen toasts and posts ResetPasswordEvent, which it also receives and uses to finish. The
 * sign-in screen clears its password field on the same event.
 */
package com.prirara.tribe.android.module.account;

import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.databinding.ActivityResetPasswordBinding;
import com.prirara.tribe.android.module.account.event.ResetPasswordEvent;
import com.prirara.tribe.android.module.account.login.ResetPasswordView;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.parcel.PhoneVerification;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.prirara.tribe.android.util.throttle.RxViews;

/**
 * Resets the password of the account of a phone number: the account is shown, and the code sent
 * to the phone with the new password replaces the old one. ResetPasswordEvent then takes the
 * member back to sign in.
 */
public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding, BasePresenter>
    implements ResetPasswordView {

  String countryCode;
  /**
   * The number whose account is reset. Both the lookup and the reset send this value, not anything
   * typed on this screen.
   */
  String phone;

  @Override
  protected void injectComponent() {
    ResetPasswordRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  @Override
  protected void initViews() {
    RxViews.clicks(binding.resetButton).subscribe(click -> reset());
    // Registering lets onResetPasswordEvent finish this screen, including when the event is its
    // own post.
    RxBusHolder.getBus().register(this);
  }

  @Override
  protected void onDestroy() {
    // Unregistering in onDestroy takes the screen off the bus before it goes away.
    RxBusHolder.getBus().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void initData() {
    // Runs after injectComponent, so phone already holds the value from the extras.
    ApiClient.getInstance().getApi().getAccount(phone)
        .compose(RxTransformers.<AccountInfo>quietRequestWithLoadingTransformer(this))
        .subscribe(this::showUserInfo);
  }

  private void reset() {
    PhoneVerification verification = new PhoneVerification();
    verification.mobilePhoneNumber = phone;
    // The code is trimmed but the password is not, so spaces in a password are kept as typed.
    verification.verificationCode = binding.codeInput.getText().toString().trim();
    verification.password = binding.passwordInput.getText().toString();
    ApiClient.getInstance().getApi().resetPassword(verification)
        .compose(RxTransformers.<AccountInfo>quietRequestWithLoadingTransformer(this))
        .subscribe(account -> onResetSuccess());
  }

  @Override
  public void showLoading() {
    binding.resetButton.setEnabled(false);
  }

  @Override
  public void hideLoading() {
    binding.resetButton.setEnabled(true);
  }

  @Override
  public void showUserInfo(AccountInfo accountInfo) {
    // account_of is a format string that takes the nickname as its argument.
    binding.accountText.setText(getString(R.string.account_of, accountInfo.nickName));
  }

  @Override
  public void onResetSuccess() {
    Toast.makeText(this, R.string.password_reset, Toast.LENGTH_SHORT).show();
    // Posting lets every registered screen react. This one finishes, and the sign-in screen clears
    // its password field.
    RxBusHolder.getBus().post(new ResetPasswordEvent());
  }

  @Subscribe
  @Override
  public void onResetPasswordEvent(ResetPasswordEvent event) {
    finish();
  }

  @Override
  public void showError(Throwable throwable, String tag) {
    Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
  }
}
