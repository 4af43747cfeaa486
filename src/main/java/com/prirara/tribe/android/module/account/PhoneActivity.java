/*
 * Collects a phone number and asks the API to send it a verification code. On success it opens the
 * reset screen with that number and the fixed country code, then closes itself. While the request
 * runs, showLoading disables the send button and hideLoading enables it again. Errors reach the
 * user as a toast through showError.
 */
package com.prirara.tribe.android.module.account;

import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.databinding.ActivityPhoneBinding;
import com.prirara.tribe.android.module.account.login.ForgotPasswordView;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.parcel.PhoneVerification;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;
import okhttp3.ResponseBody;

/**
 * The first step of a forgotten password (PhoneRouter): a code is sent to the account's phone,
 * then the reset screen takes it.
 */
public class PhoneActivity extends BaseActivity<ActivityPhoneBinding, BasePresenter> implements ForgotPasswordView {

  /**
   * The phone numbers are China's.
   */
  private static final String COUNTRY_CODE = "86";

  @Override
  protected void injectComponent() {
    PhoneRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_phone;
  }

  @Override
  protected void initViews() {
    RxViews.clicks(binding.sendCodeButton).subscribe(click -> {
      PhoneVerification phone = new PhoneVerification();
      // Trimmed so that leading or trailing spaces typed into the field are not sent.
      phone.mobilePhoneNumber = binding.phoneInput.getText().toString().trim();
      ApiClient.getInstance().getApi().sendCode(phone)
          .compose(RxTransformers.<ResponseBody>quietRequestWithLoadingTransformer(this))
          .subscribe(answer -> showForgotPasswordSuccess());
    });
  }

  @Override
  public void showForgotPasswordSuccess() {
    Toast.makeText(this, R.string.code_sent, Toast.LENGTH_SHORT).show();
    // The number is read from the field again rather than kept from the request, and trimmed the
    // same way. COUNTRY_CODE travels as a separate value.
    ActivityRouter.resetPasswordBuilder(COUNTRY_CODE, binding.phoneInput.getText().toString().trim()).start(this);
    // Finishing here takes this step off the back stack, so pressing back on the reset screen
    // skips past it.
    finish();
  }

  @Override
  public void showLoading() {
    // Disabling the button stops a second code request from starting while one is in flight.
    binding.sendCodeButton.setEnabled(false);
  }

  @Override
  public void hideLoading() {
    binding.sendCodeButton.setEnabled(true);
  }

  @Override
  public void showError(Throwable throwable, String tag) {
    // ErrorUtils turns the throwable into the message shown, so server and network failures look
    // alike here.
    Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
  }
}
