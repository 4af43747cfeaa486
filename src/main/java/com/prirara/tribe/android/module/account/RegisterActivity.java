package com.prirara.tribe.android.module.account;

import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.databinding.ActivityRegisterBinding;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.account.login.RegisterView;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.parcel.PhoneVerification;
import com.prirara.tribe.android.parcel.RegisterRequest;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;
import okhttp3.ResponseBody;

/**
 * The sign-up screen (RegisterRouter): a code is sent to the phone, then the phone, the code, a
 * password and a nickname make the account. The new member is signed in as the sign-in screen
 * does, RegisterEvent closes the account screens, and the profile editor comes next (over the main
 * screen after a logout, as signing in leads there).
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, BasePresenter> implements RegisterView {

  /**
   * Set when the sign-in screen was opened by a sign-out.
   */
  boolean logout;

  @Override
  protected void injectComponent() {
    RegisterRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  protected void initViews() {
    RxViews.clicks(binding.sendCodeButton).subscribe(click -> sendCode());
    RxViews.clicks(binding.registerButton).subscribe(click -> register());
    RxBusHolder.getBus().register(this);
  }

  @Override
  protected void onDestroy() {
    RxBusHolder.getBus().unregister(this);
    super.onDestroy();
  }

  private void sendCode() {
    PhoneVerification phone = new PhoneVerification();
    phone.mobilePhoneNumber = binding.phoneInput.getText().toString().trim();
    ApiClient.getInstance().getApi().sendCode(phone).compose(RxSchedulers.<ResponseBody>ioToMain())
        .subscribe(answer -> onCodeSent(getString(R.string.code_sent), true),
            error -> onCodeSent(ErrorUtils.getErrorMessage(error), false));
  }

  private void register() {
    RegisterRequest request = new RegisterRequest();
    request.mobilePhoneNumber = binding.phoneInput.getText().toString().trim();
    request.verificationCode = binding.codeInput.getText().toString().trim();
    request.password = binding.passwordInput.getText().toString();
    request.nickName = binding.nicknameInput.getText().toString();
    ApiClient.getInstance().getApi().register(request)
        .compose(RxTransformers.<AccountInfo>quietRequestWithLoadingTransformer(this))
        .subscribe(this::onRegistered);
  }

  private void onRegistered(AccountInfo member) {
    LoginRegisterActivity.keepSession(member);
    RxBusHolder.getBus().post(new RegisterEvent());
    if (logout) {
      ActivityRouter.mainBuilder().start(this);
    }
    ActivityRouter.editProfileBuilder(member.id, true).accountInfo(member).start(this);
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Once sent, the code is to be typed next.
   */
  @Override
  public void onCodeSent(String msg, boolean success) {
    showMessage(msg);
    if (success) {
      binding.codeInput.requestFocus();
    }
  }

  @Subscribe
  @Override
  public void onRegisterEvent(RegisterEvent event) {
    finish();
  }

  @Override
  public void showLoading() {
    binding.registerButton.setEnabled(false);
  }

  @Override
  public void hideLoading() {
    binding.registerButton.setEnabled(true);
  }

  @Override
  public void showError(Throwable throwable, String tag) {
    showMessage(ErrorUtils.getErrorMessage(throwable));
  }
}
