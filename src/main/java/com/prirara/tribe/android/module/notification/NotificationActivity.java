package com.prirara.tribe.android.module.notification;

import android.app.Activity;

/**
 * The screen a push notification opens (SessionManager subscribes the notification channel to
 * it). Its list of notifications is not part of this source, so it shows nothing yet.
 */
public class NotificationActivity extends Activity {
}
