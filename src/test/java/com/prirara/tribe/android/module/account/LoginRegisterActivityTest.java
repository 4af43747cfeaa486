/*
 * Drives the sign-in, register and password-reset screens against the ServerRule server. The tests
 * click bound views, then check toasts, finishing screens, the saved session and which intent each
 * screen starts next. Verification codes are read back from the server's codes collection. Since
 * most steps wait on the network, await pumps the main looper until the expected outcome holds.
 * idle advances the looper clock by 300 ms before a second attempt.
 */
package com.prirara.tribe.android.module.account;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.util.SessionManager;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * intent may be null for a plain start. The outcome arrives asynchronously, so callers await it.
   */
  private static LoginRegisterActivity signIn(Intent intent, String phone, String password) {
    LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    activity.binding.phoneInput.setText(phone);
    activity.binding.passwordInput.setText(password);
    activity.binding.loginButton.performClick();
    return activity;
  }

  @Test
  public void aSeededMemberSignsInFromTheDrawer() throws Exception {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.sign_in_button).performClick();
    // Robolectric only records started intents, so the sign-in screen is built by hand from the
    // one the drawer's button started.
    LoginRegisterActivity activity = signIn(shadowOf(main.get()).getNextStartedActivity(), "13800138000", "secret1");
    await(activity::isFinishing);
    // Returns the main screen to the foreground after the sign-in screen has finished.
    main.pause().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header row is bound anew
    assertEquals("老兵", ((TextView) main.get().findViewById(R.id.nickname_text)).getText().toString());
    assertEquals("m1", SessionManager.getMember().id);
    // The stored token must equal the first session the server holds and the member's own token.
    String token = MagicTribeApplication.getPreferences().getString("session_token");
    assertEquals(serverRule.server.collection("sessions").get(0).get("token").getAsString(), token);
    assertEquals(token, SessionManager.getMember().sessionToken);
  }

  @Test
  public void aWrongPasswordOrAnEmptyFieldIsTold() throws Exception {
    LoginRegisterActivity activity = signIn(null, "13800138000", "wrong");
    // The failure toast comes only after the server answers, hence the await.
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    // A failed attempt stores nothing: there is no token and the member has no id.
    assertNull(MagicTribeApplication.getPreferences().getString("session_token"));
    assertNull(SessionManager.getMember().id);

    // An empty phone is rejected before any request, so its toast is read without waiting.
    signIn(null, "", "secret1");
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void signingInAgainAfterSigningOutOpensTheMainScreen() throws Exception {
    // Signs in before the main screen is built, so the sign-out button has a member to sign out.
    serverRule.signIn("m1");
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.sign_out_button).performClick();
    // The sign-in screen is started through the application, so its intent is looked for there
    // rather than on MainActivity.
    await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    LoginRegisterActivity activity = signIn(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "13800138000", "secret1");
    await(activity::isFinishing);
    // After a sign-out, a successful sign-in starts MainActivity from the sign-in screen.
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  private String code(String phone) throws InterruptedException {
    // Waits until this phone has a code but reads index 0, which is this phone's code only while
    // it is the single code sent in the test.
    await(() -> serverRule.server.collection("codes").stream().anyMatch(c -> c.get("mobilePhoneNumber").getAsString().equals(phone)));
    return serverRule.server.collection("codes").get(0).get("code").getAsString();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  /**
   * The register screen that the sign-in screen opens, filled in but for the code, which is sent.
   */
  private static RegisterActivity openRegister(LoginRegisterActivity login) {
    // Builds RegisterActivity from the intent the register button started.
    login.binding.registerButton.performClick();
    RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    register.binding.phoneInput.setText("13700137000");
    // Sending asks the server for a code, which it records in codes; the remaining fields are
    // filled afterwards.
    register.binding.sendCodeButton.performClick();
    register.binding.passwordInput.setText("secret3");
    register.binding.nicknameInput.setText("萌新");
    return register;
  }

  @Test
  public void aVisitorRegistersWithTheCodeSentToThePhone() throws Exception {
    LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    RegisterActivity register = openRegister(login);
    String code = code("13700137000");
    // Picks a code sure to be wrong: 111111 if the real one is 000000, otherwise 000000.
    register.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
    register.binding.registerButton.performClick();
    await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    // A wrong code creates no member, so the server still holds its two members.
    assertEquals(2, serverRule.server.collection("members").size());

    idle();
    register.binding.codeInput.setText(code);
    register.binding.registerButton.performClick();
    // A successful registration finishes both the register screen and the sign-in screen.
    await(() -> register.isFinishing() && login.isFinishing());
    assertEquals("萌新", SessionManager.getMember().nickName);
    // The new member is third in the server's list, index 2, and becomes the session member.
    assertEquals(serverRule.server.collection("members").get(2).get("id").getAsString(), SessionManager.getMember().id);
    Intent edit = shadowOf(register).getNextStartedActivity();
    assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
    // The profile editor is opened in its registration mode.
    assertTrue(edit.getBooleanExtra("m_is_register", false));
    assertNull(shadowOf(register).getNextStartedActivity()); // no main screen: the one it came from stays
  }

  @Test
  public void registeringAfterSigningOutEndsOnTheMainScreen() throws Exception {
    // the sign-in screen as a sign-out opens it (a second sign-out within a second is throttled)
    Intent signIn = LoginRegisterRouter.builder().setLogout(true).build(RuntimeEnvironment.getApplication());
    // Starts from the router's sign-out intent, so registering also starts a main screen.
    LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, signIn).setup().get();
    RegisterActivity register = openRegister(login);
    register.binding.codeInput.setText(code("13700137000"));
    register.binding.registerButton.performClick();
    await(() -> register.isFinishing() && login.isFinishing());
    EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
    Intent main = shadowOf(register).getNextStartedActivity(); // started before the editor, so under it
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // Saving finishes the editor, after which the main screen is built from its intent.
    editor.binding.saveButton.performClick();
    await(editor::isFinishing);
    MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header row is bound
    // The header shows the nickname just registered.
    assertEquals("萌新", ((TextView) mainScreen.findViewById(R.id.nickname_text)).getText().toString());
  }

  @Test
  public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
    LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    // The forgot button starts PhoneActivity, which takes the phone whose password is to be reset.
    login.binding.forgotButton.performClick();
    PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    phone.binding.phoneInput.setText("13800138000");
    phone.binding.sendCodeButton.performClick();
    // Sending the code finishes the phone screen, which has started ResetPasswordActivity.
    await(phone::isFinishing);
    ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(phone).getNextStartedActivity()).setup().get();
    // The reset screen looks the account up and shows its nickname, and await waits for that
    // answer to be bound.
    await(() -> reset.binding.accountText.getText().toString().equals("账号：老兵"));
    String code = code("13800138000");
    reset.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
    reset.binding.passwordInput.setText("newpass");
    reset.binding.resetButton.performClick();
    await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

    idle();
    reset.binding.codeInput.setText(code);
    reset.binding.resetButton.performClick();
    await(reset::isFinishing);
    // Resetting leaves the sign-in screen open, so both passwords are tried on it.
    assertFalse(login.isFinishing());
    login.binding.phoneInput.setText("13800138000");
    login.binding.passwordInput.setText("secret1");
    login.binding.loginButton.performClick();
    // The old password is refused now.
    await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    idle();
    login.binding.passwordInput.setText("newpass");
    login.binding.loginButton.performClick();
    await(login::isFinishing);
    assertEquals("m1", SessionManager.getMember().id);
  }
}
