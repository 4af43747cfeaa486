/*
 * Stand-in for the LeanCloud push service (not served by any registry here; a push server can't
 * be had): subscribing to a channel does nothing, and no notification ever arrives.
 */
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {

  public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
  }
}
