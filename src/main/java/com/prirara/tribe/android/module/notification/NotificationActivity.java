package com.prirara.tribe.android.module.notification;

import android.app.Activity;

/**
 * The screen a push notification opens (SessionManager subscribes the notification channel to
 * it). It shows no notifications.
 */
public class NotificationActivity extends Activity {
}
