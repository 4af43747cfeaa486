package com.prirara.tribe.android.util;

import com.prirara.tribe.android.MagicTribeApplication;

import java.util.Map;

/**
 * The app's events, sent through the analytics client of MagicTribeApplication.
 */
public class AnalyticsHelper {

  public static void trackEvent(String event) {
    MagicTribeApplication.getAnalytics().track(event);
  }

  public static void trackEventWithProperties(String event, Map<String, Object> properties) {
    MagicTribeApplication.getAnalytics().trackMap(event, properties);
  }
}
