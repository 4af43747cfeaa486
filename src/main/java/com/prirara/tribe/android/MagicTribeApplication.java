/*
 * Creates the app-wide singletons once, when the process starts, and hands them out through static
 * getters. These are crash reporting, the local database, preferences, the Mixpanel and QQ
 * clients, and the image picker's loader and cropper.
 */
package com.prirara.tribe.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.crashlytics.android.core.CrashlyticsCore;
import com.huohuashe.juediqiusheng.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.prirara.tribe.android.database.TribeDatabase;
import com.prirara.tribe.android.util.image.GlideImageLoader;
import com.prirara.tribe.android.util.image.UcropCropperAdapter;
import com.prirara.tribe.android.util.preference.PreferenceStore;
import com.tencent.tauth.Tencent;

import io.fabric.sdk.android.Fabric;

/**
 * Holds what the rest of the app reads from anywhere: the context, the preferences, the
 * analytics client and the QQ client. It gives the image picker its loader and cropper.
 */
public class MagicTribeApplication extends Application {

  /**
   * These are static and set only in onCreate, so each getter returns null if called before the
   * Application has been created.
   */
  private static MagicTribeApplication instance;
  private static PreferenceStore preferences;
  private static MixpanelAPI analytics;
  private static Tencent tencent;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first, so that getContext() already returns this app while the later setup steps run.
    instance = this;
    Fabric.with(this, new CrashlyticsCore());
    TribeDatabase.init(this);
    preferences = new PreferenceStore();
    // The Mixpanel token and the QQ app id both come from string resources.
    analytics = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
    tencent = Tencent.createInstance(getString(R.string.qq_app_id), this);
    BoxingMediaLoader.getInstance().init(new GlideImageLoader());
    BoxingCrop.getInstance().init(new UcropCropperAdapter());
  }

  public static Context getContext() {
    return instance;
  }

  public static PreferenceStore getPreferences() {
    return preferences;
  }

  /**
   * Returns the same object as getPreferences().
   */
  public static PreferenceStore getPrefs() {
    return preferences;
  }

  public static MixpanelAPI getAnalytics() {
    return analytics;
  }

  public static Tencent getTencent() {
    return tencent;
  }

  public static String getVersionName() {
    try {
      // Returns an empty string, not null, when the package manager cannot find this package.
      return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
