/*
 * Stand-in for the push client's ServiceSettings: push counts as enabled for an app while the user
 * lets it show notifications.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.xiaomi.thrift.util.PushConfig;

public class ServiceSettings {
  public static boolean isEnabled(Context context, PushConfig config) {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }
}
