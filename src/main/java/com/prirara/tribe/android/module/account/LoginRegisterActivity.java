package com.prirara.tribe.android.module.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.databinding.ActivityLoginRegisterBinding;
import com.prirara.tribe.android.module.account.event.RegisterEvent;
import com.prirara.tribe.android.module.account.event.ResetPasswordEvent;
import com.prirara.tribe.android.module.account.login.LoginView;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.parcel.PhoneLogin;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;

/**
 * Sign in with a phone number and a password, or go on to register or to reset the password. The member and the session token are kept through
 * SessionManager, and the screen closes back to where it came from, or to the main screen after a
 * logout.
 */
public class LoginRegisterActivity extends BaseActivity<ActivityLoginRegisterBinding, BasePresenter>
    implements LoginView {

  /**
   * Set when a sign-out opened this screen.
   */
  boolean logout;

  @Override
  protected void injectComponent() {
    LoginRegisterRouter.Reader reader = LoginRegisterRouter.parse(getIntent());
    if (!reader.isEmpty()) {
      reader.inject(this);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login_register;
  }

  @Override
  protected void initViews() {
    RxViews.clicks(binding.loginButton).subscribe(click -> login());
    RxViews.clicks(binding.registerButton).subscribe(click -> ActivityRouter.registerBuilder().setLogout(logout).start(this));
    RxViews.clicks(binding.forgotButton).subscribe(click -> ActivityRouter.phoneBuilder().start(this));
    RxBusHolder.getBus().register(this);
    if (logout) {
      Toast.makeText(this, R.string.logged_out, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onDestroy() {
    RxBusHolder.getBus().unregister(this);
    super.onDestroy();
  }

  private void login() {
    PhoneLogin phoneLogin = new PhoneLogin();
    phoneLogin.mobilePhoneNumber = binding.phoneInput.getText().toString().trim();
    phoneLogin.password = binding.passwordInput.getText().toString();
    if (TextUtils.isEmpty(phoneLogin.mobilePhoneNumber) || TextUtils.isEmpty(phoneLogin.password)) {
      Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    ApiClient.getInstance().getApi().login(phoneLogin)
        .compose(RxTransformers.<AccountInfo>quietRequestWithLoadingTransformer(this))
        .subscribe(this::onSignedIn);
  }

  private void onSignedIn(AccountInfo member) {
    keepSession(member);
    if (logout) {
      ActivityRouter.mainBuilder().start(this);
    }
    finish();
  }

  /**
   * The member and its session token, kept as the signed-in member (registering keeps it so too).
   */
  static void keepSession(AccountInfo member) {
    SessionManager.getMember();
    SessionManager.setSessionToken(member.sessionToken);
    SessionManager.saveMember(member);
    SessionManager.trackUser(member, member);
  }

  @Override
  public void showLoading() {
    binding.loginButton.setEnabled(false);
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    binding.loginButton.setEnabled(true);
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showError(Throwable throwable, String tag) {
    Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
  }

  /**
   * Back from a reset: the member signs in with the new password.
   */
  @Subscribe
  @Override
  public void onResetPasswordEvent(ResetPasswordEvent event) {
    binding.passwordInput.setText("");
  }

  @Subscribe
  @Override
  public void onRegisterEvent(RegisterEvent event) {
    finish();
  }
}
