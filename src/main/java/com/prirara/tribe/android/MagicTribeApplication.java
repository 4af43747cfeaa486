package com.prirara.tribe.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.huohuashe.juediqiusheng.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.prirara.tribe.android.database.TribeDatabase;
import com.prirara.tribe.android.util.preference.PreferenceStore;

/**
 * Holds what the rest of the app reads from anywhere: the context, the preferences and the
 * analytics client.
 */
public class MagicTribeApplication extends Application {

  private static MagicTribeApplication instance;
  private static PreferenceStore preferences;
  private static MixpanelAPI analytics;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    TribeDatabase.init(this);
    preferences = new PreferenceStore();
    analytics = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
  }

  public static Context getContext() {
    return instance;
  }

  public static PreferenceStore getPreferences() {
    return preferences;
  }

  public static PreferenceStore getPrefs() {
    return preferences;
  }

  public static MixpanelAPI getAnalytics() {
    return analytics;
  }

  public static String getVersionName() {
    try {
      return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
