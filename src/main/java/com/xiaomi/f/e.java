package com.xiaomi.f;

import a.does.not.Exists0;

import android.net.TrafficStats;
import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

public class e
  implements com.xiaomi.smack.d_2
{
  com.xiaomi.smack.a_2 bxX;
  private Exception bxY;
  private int c;
  private long f = 0L;
  private long g = 0L;
  private long h = 0L;
  private long i = 0L;
  private long j = 0L;
  private long k = 0L;
  XMPushService a;
  private String e;
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 6993, 6994, 6995, 6996, 6997, 6998, 6999, 7000 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  /**
   * Sets up state from the service, then records the starting byte counts.
   */
  e(XMPushService service)
  {
    this.a = service;
    this.e = com.xiaomi.a.a.e.d_2.cd(service);
    c();
    // Received and sent bytes for this app's uid serve as the baseline for later deltas;
    // TrafficStats returns UNSUPPORTED where counting is unavailable.
    int uid = android.os.Process.myUid();
    this.k = TrafficStats.getUidRxBytes(uid);
    this.j = TrafficStats.getUidTxBytes(uid);
  }
  
  private native void c();
  
  private native void d();
  
  native Exception WA();
  
  @Override
  public native void a(com.xiaomi.smack.a_2 connection);
  
  @Override
  public native void a(com.xiaomi.smack.a_2 connection, int code, Exception error);
  
  @Override
  public native void a(com.xiaomi.smack.a_2 connection, Exception error);
  
  public native void b();
  
  @Override
  public native void b(com.xiaomi.smack.a_2 connection);
}
