/*
 * Stand-in for the push client's service (com.xiaomi.push.service.XMPushService): an Android
 * service that runs the jobs handed to it, here at once on the caller's thread.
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

  public void executeJob(Job job) {
    job.process();
  }

  /** A job of the service: process() does it, getDesc() tells what it is. */
  public abstract static class Job {
    final int type;

    public Job(int type) {
      this.type = type;
    }

    public abstract void process();

    public abstract String getDesc();
  }
}
