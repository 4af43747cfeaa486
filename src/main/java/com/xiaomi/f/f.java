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
  
  private native com.xiaomi.push.thrift.b_2 a(com.xiaomi.a.a.g.a_2.a_3 entry);
  
  private native void g();
  
  private native com.xiaomi.push.thrift.c_2 hU(int type);
  
  native com.xiaomi.push.thrift.c_2 WD();
  
  native com.xiaomi.push.thrift.b_2 WE();
  
  public native void a(int value);
  
  public native void a(XMPushService service);
  
  native void c(com.xiaomi.push.thrift.b_2 item);
  
  public native boolean c();
  
  native boolean d();
  
  /**
   * Holder class: the JVM creates byb once, lazily and thread-safely, when a_2 is first used.
   */
  static class a_2
  {
    static final f byb = new f();
  }
}
