/*
 * Process-wide session state: the signed-in member, the current community and the accent color,
 * held in static fields and backed by preferences and the local database. getMember and
 * getCommunity build their object lazily on first use from the stored community id, while
 * saveMember, updateMember and setCommunity replace or edit it and persist it. Logout requests go
 * through a subject throttled to one per second, which clears the token and stored accounts and
 * restarts the login screen. Member identity is also sent to analytics and Crashlytics.
 */
package com.prirara.tribe.android.util;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.avos.avoscloud.PushService;
import com.crashlytics.android.core.CrashlyticsCore;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.CommunityTable;
import com.prirara.tribe.android.data.model.UserModel;
import com.prirara.tribe.android.database.DeleteHelper;
import com.prirara.tribe.android.database.QueryHelper;
import com.prirara.tribe.android.event.LogoutEvent;
import com.prirara.tribe.android.event.MemberUpdateEvent;
import com.prirara.tribe.android.event.RefreshEvent;
import com.prirara.tribe.android.module.account.LoginRegisterRouter;
import com.prirara.tribe.android.module.notification.NotificationActivity;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SessionManager {
  /**
   * member and community load lazily under mLock and are published only once built (token or
   * default id set), so the double-checked reads outside the lock see fully built objects.
   */
  private static volatile AccountInfo member;
  private static volatile Community community;
  private static final Object mLock = new Object();
  /**
   * Resolved at class load, so the application context must be available before SessionManager is
   * first used.
   */
  public static final int colorAccent = MagicTribeApplication.getContext().getResources().getColor(R.color.colorAccent);
  public static final int colorAccentPressed = MagicTribeApplication.getContext().getResources().getColor(R.color.colorAccent_p);
  public static final int colorAccentOpacity50 = MagicTribeApplication.getContext().getResources().getColor(R.color.colorAccent_opacity_50);
  /**
   * Zero marks "not resolved"; getAccentColor recomputes while it stays zero.
   */
  private static volatile int accentColorCache;

  private static final PublishSubject<Object> logoutSubject = PublishSubject.create();
  static {
    // throttleFirst lets the first request through and drops others for the next 1000 ms, so
    // several requests within a second cause one logout.
    logoutSubject.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(ThrottleConsumer.getInstance());
  }

  /**
   * Reached from ThrottleConsumer for each request that passes the throttle; the event value is
   * unused.
   */
  static void onLogoutRequest(Object event) throws Exception {
    logout();
  }

  /**
   * Needs member already loaded through getMember, or this throws NullPointerException; the token
   * is written both in memory and to preferences.
   */
  public static void setSessionToken(String sessionToken) {
    member.sessionToken = sessionToken;
    MagicTribeApplication.getPreferences().putString("session_token", sessionToken);
  }

  public static void postRefreshEvent() {
    RxBusHolder.getBus().post(new RefreshEvent());
  }

  public static void requestLogout() {
    logoutSubject.onNext(new Object());
  }

  private static void logout() {
    MagicTribeApplication.getPreferences().remove("session_token");
    DeleteHelper.deleteAll(AccountInfo.class);
    // A new empty member replaces the old one, so later getMember calls return it instead of
    // reloading from the database.
    member = new AccountInfo();
    MagicTribeApplication.getAnalytics().reset();
    PushService.subscribe(MagicTribeApplication.getContext(), "notification", NotificationActivity.class);

    Intent intent = LoginRegisterRouter.builder().setLogout(true).build(MagicTribeApplication.getContext());
    // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK with it
    // drops the existing back stack, leaving only the login screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    MagicTribeApplication.getContext().startActivity(intent);
    RxBusHolder.getBus().post(new LogoutEvent());
  }

  public static void saveMember(AccountInfo accountInfo) {
    // The session token is carried over from the current member, which must be non-null, so saving
    // a profile keeps the session.
    accountInfo.sessionToken = member.sessionToken;
    member = accountInfo;
    member.save();

    Map<String, Object> superProperties = new HashMap<>();
    superProperties.put("memberId", accountInfo.id);
    superProperties.put("communityId", accountInfo.communityId);
    superProperties.put("nickName", accountInfo.nickName);
    MagicTribeApplication.getAnalytics().registerSuperPropertiesMap(superProperties);

    Map<String, Object> userProperties = new HashMap<>();
    userProperties.put("userId", accountInfo.userId);
    userProperties.put("memberId", accountInfo.id);
    userProperties.put("communityId", accountInfo.communityId);
    userProperties.put("nickName", accountInfo.nickName);

    userProperties.put("pushEnabled", SystemUtils.isNotificationEnabled());

    com.amplitude.api.Amplitude.getInstance().setUserProperties(new JSONObject(userProperties));
  }

  /**
   * Identity comes from accountInfo and profile fields from cacheMember; both must be non-null.
   */
  public static void trackUser(AccountInfo accountInfo, AccountInfo cacheMember) {
    Map<String, Object> props = new HashMap<>();
    props.put("mobilePhoneNumber", accountInfo.mobilePhoneNumber);
    props.put("memberId", cacheMember.id);
    props.put("nickName", cacheMember.nickName);
    props.put("communityId", cacheMember.communityId);
    props.put("$phone", accountInfo.mobilePhoneNumber);

    MagicTribeApplication.getAnalytics().identify(accountInfo.id);

    MagicTribeApplication.getAnalytics().getPeople().identify(accountInfo.id);
    MagicTribeApplication.getAnalytics().getPeople().setMap(props);


    Map<String, Object> superProperties = new HashMap<>();
    superProperties.put("userId", accountInfo.id);
    MagicTribeApplication.getAnalytics().registerSuperPropertiesMap(superProperties);

    //  crashes

    CrashlyticsCore.getInstance().setUserIdentifier(accountInfo.id);
    CrashlyticsCore.getInstance().setUserEmail(accountInfo.mobilePhoneNumber);
    CrashlyticsCore.getInstance().setUserName(cacheMember.nickName);
  }

  /**
   * Only nickName, avatar and introduction are copied; the event carries the passed object, not
   * member.
   */
  public static void updateMember(AccountInfo accountInfo) {
    member.nickName = accountInfo.nickName;
    member.avatar = accountInfo.avatar;
    member.introduction = accountInfo.introduction;
    member.save();
    RxBusHolder.getBus().post(new MemberUpdateEvent(accountInfo));
  }

  public static AccountInfo getMember() {
    // Double-checked load: the outer read skips the lock once member is set, and the inner one
    // keeps two threads from both querying.
    if (member == null) {
      synchronized (mLock) {
        if (member == null) {
          String communityId = MagicTribeApplication.getPreferences().getString("community_id");
          String sessionToken = MagicTribeApplication.getPreferences().getString("session_token");
          // Matches the account by the stored community id; if none exists, an empty AccountInfo
          // still gets the stored token, so this path never yields null.
          AccountInfo stored = QueryHelper.querySingle(AccountInfo.class, UserModel.communityId.eq(communityId));

          if (stored == null) {
            stored = new AccountInfo();
          }

          stored.sessionToken = sessionToken;
          member = stored;
        }
      }
    }
    return member;
  }

  public static Community getCommunity() {
    if (community == null) {
      synchronized (mLock) {
        if (community == null) {
          String communityId = MagicTribeApplication.getPreferences().getString("community_id");
          Community stored = QueryHelper.querySingle(Community.class, CommunityTable.id.eq(communityId));

          if (stored == null) {
            stored = new Community();
            // This placeholder with the default id is cached but not saved; setCommunity later
            // persists a real one.
            stored.id = "juediqiusheng";
          }
          community = stored;
        }
      }
    }
    return community;
  }

  public static String getCommunityId() {
    // A null or empty id falls back to the same default id.
    if (!TextUtils.isEmpty(getCommunity().id)) {
      return getCommunity().id;
    }

    return "juediqiusheng";
  }

  public static void loadCommunity(String communityId) {
    // Returns at once: the fetched community goes to setCommunity via ResultConsumer, and errors
    // go to Crashlytics via ErrorConsumer.
    ApiClient.getInstance().getApi().getCommunity(communityId).subscribe(ResultConsumer.getInstance(), ErrorConsumer.getInstance());
  }

  static void logException(Throwable throwable) throws Exception {
    CrashlyticsCore.getInstance().logException(throwable);
  }

  public static void setCommunity(Community community) {
    SessionManager.community = community;
    SessionManager.community.save();
    MagicTribeApplication.getPreferences().putString("community_id", community.id);

    // Runs after the field is replaced, so the color comes from the new community's themeColor.
    resolveAccentColor();
    SplashImageLoader.init();
  }

  public static void init() {
    // Loads the community if needed and overwrites its id with the default in memory only; nothing
    // is saved.
    getCommunity().id = "juediqiusheng";
  }

  public static int getAccentColor() {
    // Once resolved, the cached color is reused; a new theme is picked up when setCommunity
    // re-resolves.
    if (accentColorCache != 0) {
      return accentColorCache;
    }
    return resolveAccentColor();
  }

  private static int resolveAccentColor() {
    int accentColor = 0;
    // Checking the field directly avoids a lazy load here; themeColor must be a form
    // Color.parseColor accepts, such as #RRGGBB, or IllegalArgumentException is thrown.
    if (community != null && !TextUtils.isEmpty(getCommunity().themeColor)) {
      accentColor = Color.parseColor(getCommunity().themeColor);
    }
    // A parsed 0, as from #00000000, is treated like no theme and falls back to the resource
    // color.
    if (accentColor == 0) {
      accentColor = MagicTribeApplication.getContext().getResources().getColor(R.color.colorAccent);
    }
    accentColorCache = accentColor;
    return accentColor;
  }
}
