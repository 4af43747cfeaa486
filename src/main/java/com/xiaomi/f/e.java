package com.xiaomi.f;

import a.does.not.Exists0;

import android.net.TrafficStats;
import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

public class e
  implements com.xiaomi.smack.d_2
{
  com.xiaomi.smack.Connection bxX;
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
  
  // Starts a window: f online milliseconds since g, h the time the connection came up (0: down),
  // c closes
  private void c()
  {
    this.c = 0;
    this.f = 0L;
    this.g = System.currentTimeMillis();
    if (this.h > 0L) {
      this.h = this.g;
    }
  }
  
  // Reports the window's online rate (percent) with its closes and the bytes received,sent, then
  // starts the next one
  private void d()
  {
    long now = System.currentTimeMillis();
    long online = this.f + (this.h > 0L ? now - this.h : 0L);
    int uid = android.os.Process.myUid();
    long rx = TrafficStats.getUidRxBytes(uid);
    long tx = TrafficStats.getUidTxBytes(uid);
    com.xiaomi.push.thrift.b_2 item = com.xiaomi.f.f.WB().WE();
    item.a(com.xiaomi.push.thrift.a_2.ab.a());
    item.b((int)(online * 100L / Math.max(1L, now - this.g)));
    item.b(this.e);
    item.c(this.c);
    item.c((rx - this.k) + "," + (tx - this.j));
    com.xiaomi.f.f.WB().c(item);
    c();
    this.k = rx;
    this.j = tx;
  }
  
  // The last connection error
  Exception WA()
  {
    return this.bxY;
  }
  
  // The connection is up
  @Override
  public void a(com.xiaomi.smack.Connection connection)
  {
    this.bxX = connection;
    this.h = System.currentTimeMillis();
  }
  
  // The connection closed; an error is reported as a disconnection
  @Override
  public void a(com.xiaomi.smack.Connection connection, int code, Exception error)
  {
    if (this.h > 0L)
    {
      this.f += System.currentTimeMillis() - this.h;
      this.h = 0L;
    }
    this.c += 1;
    this.bxY = error;
    if (error != null) {
      com.xiaomi.f.h.b(connection.getHost(), error);
    }
  }
  
  // A reconnection failed: reported as a connect failure
  @Override
  public void a(com.xiaomi.smack.Connection connection, Exception error)
  {
    this.bxY = error;
    com.xiaomi.f.h.a(connection.getHost(), error);
  }
  
  // Reports the window when the connection point changed or a day has passed
  public void b()
  {
    String point = com.xiaomi.a.a.e.d_2.cd(this.a);
    if ((!point.equals(this.e)) || (System.currentTimeMillis() - this.g > 86400000L))
    {
      d();
      this.e = point;
    }
  }
  
  @Override
  public void b(com.xiaomi.smack.Connection connection)
  {
    a(connection);
  }
}
