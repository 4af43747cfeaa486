package com.prirara.tribe.android.module.account;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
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
    LoginRegisterActivity activity = signIn(shadowOf(main.get()).getNextStartedActivity(), "13800138000", "secret1");
    await(activity::isFinishing);
    main.pause().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header row is bound anew
    assertEquals("老兵", ((TextView) main.get().findViewById(R.id.nickname_text)).getText().toString());
    assertEquals("m1", SessionManager.getMember().id);
    String token = MagicTribeApplication.getPreferences().getString("session_token");
    assertEquals(serverRule.server.collection("sessions").get(0).get("token").getAsString(), token);
    assertEquals(token, SessionManager.getMember().sessionToken);
  }

  @Test
  public void aWrongPasswordOrAnEmptyFieldIsTold() throws Exception {
    LoginRegisterActivity activity = signIn(null, "13800138000", "wrong");
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    assertNull(MagicTribeApplication.getPreferences().getString("session_token"));
    assertNull(SessionManager.getMember().id);

    signIn(null, "", "secret1");
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void signingInAgainAfterSigningOutOpensTheMainScreen() throws Exception {
    serverRule.signIn("m1");
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.sign_out_button).performClick();
    await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    LoginRegisterActivity activity = signIn(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "13800138000", "secret1");
    await(activity::isFinishing);
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
