/*
 * Tests how SessionManager keeps the member, the session token and the current community in
 * memory, preferences and the database, and how an expired token ends the session. The logout test
 * registers a counting subscriber on the shared RxBus and fires three requests with a bad token.
 * It then checks that exactly one logout follows, the stored traces of the member are cleared and
 * the login screen opens.
 */
package com.prirara.tribe.android.util;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.UserModel;
import com.prirara.tribe.android.database.QueryHelper;
import com.prirara.tribe.android.event.LogoutEvent;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import io.reactivex.Observable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

  @Rule public ServerRule serverRule = new ServerRule();

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void memberAndTokenAreKept() {
    // The member is read once before any change, so the checks below cover a member already held
    // in memory.
    SessionManager.getMember();
    SessionManager.setSessionToken("token-1");
    AccountInfo member = new AccountInfo();
    member.id = "m7";
    member.communityId = "c7";
    member.nickName = "七";
    SessionManager.saveMember(member);

    // The token reaches the member in memory and preferences under session_token; saveMember
    // writes the account row, found again by community c7.
    assertEquals("token-1", SessionManager.getMember().sessionToken);
    assertEquals("token-1", MagicTribeApplication.getPreferences().getString("session_token"));
    assertEquals("七", QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("c7")).nickName);
  }

  @Test
  public void accentColorFollowsTheCommunity() throws Exception {
    Community red = new Community();
    red.id = "red";
    red.themeColor = "#FF0000";
    SessionManager.setCommunity(red);
    // themeColor #FF0000 parses to opaque red, and the community id goes to preferences under
    // community_id.
    assertEquals(0xFFFF0000, SessionManager.getAccentColor());
    assertEquals("red", MagicTribeApplication.getPreferences().getString("community_id"));

    Community plain = new Community();
    plain.id = "plain";
    // A community with no themeColor falls back to colorAccent from resources.
    SessionManager.setCommunity(plain);
    assertEquals(app.getResources().getColor(R.color.colorAccent), SessionManager.getAccentColor());

    // loadCommunity fetches from the server in the background; once the id switches, the theme
    // color is the server's #3F51B5.
    SessionManager.loadCommunity("juediqiusheng");
    await(() -> "juediqiusheng".equals(SessionManager.getCommunityId()));
    assertEquals("#3F51B5", SessionManager.getCommunity().themeColor);
  }

  public static class LogoutCounter {
    final AtomicInteger count = new AtomicInteger();

    @Subscribe
    public void onLogout(LogoutEvent event) {
      count.incrementAndGet();
    }
  }

  @Test
  public void requestsWithAnExpiredTokenLogOutOnce() throws Exception {
    serverRule.signIn("m1");
    // Signed in as m1, then the token is replaced, so the server refuses the calls below.
    SessionManager.setSessionToken("expired");
    LogoutCounter counter = new LogoutCounter();
    RxBusHolder.getBus().register(counter);
    try {
      MagicTribeApi api = ApiClient.getInstance().getApi();
      AtomicInteger refused = new AtomicInteger();
      // Three different calls, each error counted; the await waits for all three refusals plus at
      // least one logout.
      for (Observable<?> call : List.of(api.like("p2", "m1"), api.checkIn("m1"), api.follow("m2", "m1"))) {
        call.subscribe(answer -> { }, error -> refused.incrementAndGet());
      }
      await(() -> refused.get() == 3 && counter.count.get() > 0);
      // Idling the main looper delivers any further logout posted there; the count must still be
      // 1.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, counter.count.get());
    } finally {
      // Unregistering in finally keeps the counter from outliving the test on the shared bus.
      RxBusHolder.getBus().unregister(counter);
    }
    // After logout: the token is removed, the account row deleted, the member in memory has no id,
    // and LoginRegisterActivity is started with m_logout true.
    assertNull(MagicTribeApplication.getPreferences().getString("session_token"));
    assertNull(QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq("juediqiusheng")));
    assertNull(SessionManager.getMember().id);
    Intent login = shadowOf(app).getNextStartedActivity();
    assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
    assertTrue(login.getBooleanExtra("m_logout", false));
  }
}
