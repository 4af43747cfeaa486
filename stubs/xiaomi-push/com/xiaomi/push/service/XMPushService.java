/*
 * Stand-in for the push client's service (com.xiaomi.push.service.XMPushService): an Android
 * service that runs the jobs (h) handed to it, here at once on the caller's thread.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void a(h job) {
    job.a();
  }

  /** A job of the service: a() does it, b() tells what it is. */
  public abstract static class h {
    final int type;

    public h(int type) {
      this.type = type;
    }

    public abstract void a();

    public abstract String b();
  }
}
