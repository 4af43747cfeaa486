package com.xiaomi.f;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

/**
 * One instance per process, reached through WB().
 */
public class f
{
  private String a;
  private e bxZ;
  private int c;
  private long d;
  private boolean b = false;
  private com.xiaomi.a.a.g.a_2 bya = com.xiaomi.a.a.g.a_2.Vy();
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7028, 7029, 7030, 7031, 7032, 7033, 7034, 7035, 7036, 7037 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  public static f WB()
  {
    return a_2.byb;
  }
  
  public static e WC()
  {
    // Reads bxZ while holding the singleton's lock.
    synchronized (a_2.byb)
    {
      return a_2.byb.bxZ;
    }
  }
  
  // The event a cached item carries; null for other items
  private com.xiaomi.push.thrift.b_2 a(com.xiaomi.a.a.g.a_2.a_3 entry)
  {
    return entry.a instanceof com.xiaomi.push.thrift.b_2 ? (com.xiaomi.push.thrift.b_2)entry.a : null;
  }
  
  // Ends the window: nothing more is cached and what was cached is dropped
  private void g()
  {
    this.c = 0;
    this.bya.clear();
  }
  
  // Up to type cached events, or null when there are none
  private com.xiaomi.push.thrift.c_2 hU(int type)
  {
    com.xiaomi.push.thrift.c_2 stats = new com.xiaomi.push.thrift.c_2();
    com.xiaomi.a.a.g.a_2.a_3 entry;
    while ((stats.events.size() < type) && ((entry = this.bya.poll()) != null))
    {
      com.xiaomi.push.thrift.b_2 item = a(entry);
      if (item != null) {
        stats.events.add(item);
      }
    }
    return stats.events.isEmpty() ? null : stats;
  }
  
  // The events to send; the window ends once it has run out
  synchronized com.xiaomi.push.thrift.c_2 WD()
  {
    com.xiaomi.push.thrift.c_2 stats = hU(100);
    if (d()) {
      g();
    }
    return stats;
  }
  
  // A new event, of the connection point found by a(service)
  com.xiaomi.push.thrift.b_2 WE()
  {
    return new com.xiaomi.push.thrift.b_2().d(this.a);
  }
  
  // Opens a window of value seconds in which events are cached; 0 ends it
  public synchronized void a(int value)
  {
    this.c = value;
    this.d = System.currentTimeMillis();
    if (value <= 0) {
      g();
    }
  }
  
  // Set up once with the service: its connection listener and the config listener
  public synchronized void a(XMPushService service)
  {
    if (!this.b)
    {
      this.b = true;
      this.a = com.xiaomi.a.a.e.d_2.cd(service);
      this.bxZ = new e(service);
      com.xiaomi.push.service.at.a().a(new g(this));
    }
  }
  
  // Caches the event while the window is open
  void c(com.xiaomi.push.thrift.b_2 item)
  {
    if (c()) {
      this.bya.add(new com.xiaomi.a.a.g.a_2.a_3(item));
    }
  }
  
  public synchronized boolean c()
  {
    return (this.b) && (System.currentTimeMillis() - this.d < this.c * 1000L);
  }
  
  // Whether an opened window has run out
  synchronized boolean d()
  {
    return (this.c > 0) && (!c());
  }
  
  /**
   * Holder class: the JVM creates byb once, lazily and thread-safely, when a_2 is first used.
   */
  static class a_2
  {
    static final f byb = new f();
  }
}
