package com.prirara.tribe.android.module.account;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.util.SessionManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  private static LoginRegisterActivity signIn(String phone, String password) {
    LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    activity.binding.phoneInput.setText(phone);
    activity.binding.passwordInput.setText(password);
    activity.binding.loginButton.performClick();
    return activity;
  }

  @Test
  public void aSeededMemberSignsIn() throws Exception {
    LoginRegisterActivity activity = signIn("13800138000", "secret1");
    await(activity::isFinishing);
    assertEquals("老兵", SessionManager.getMember().nickName);
    String token = MagicTribeApplication.getPreferences().getString("session_token");
    assertEquals(serverRule.server.collection("sessions").get(0).get("token").getAsString(), token);
    assertEquals(token, SessionManager.getMember().sessionToken);
  }

  @Test
  public void aWrongPasswordOrAnEmptyFieldIsTold() throws Exception {
    LoginRegisterActivity activity = signIn("13800138000", "wrong");
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    assertNull(MagicTribeApplication.getPreferences().getString("session_token"));

    signIn("", "secret1");
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
  }
}
