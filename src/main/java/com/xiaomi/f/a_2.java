package com.xiaomi.f;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ak;

/**
 * Listener for state changes of one ak.b_2; a(from, to, code) receives each change.
 */
class a_2
  implements ak.b_2.a_2
{
  private com.xiaomi.smack.Connection bvm;
  private int e;
  private boolean f = false;
  private XMPushService a;
  private ak.c_2 bxV;
  private ak.b_2 b;
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7134, 7135, 7136, 7137 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  a_2(XMPushService service, ak.b_2 info)
  {
    this.a = service;
    // The tracked state starts as binding, before any change has been reported.
    this.bxV = ak.c_2.binding;
    this.b = info;
  }
  
  // Static access to the private c()
  static void access$2200(a_2 listener)
  {
    listener.c();
  }
  
  private void b()
  {
    this.b.b(this);
  }
  
  // Reports the bind: its time when bound, else the failure as the connection's last error gives it
  private void c()
  {
    b();
    String host = this.bvm == null ? null : this.bvm.getHost();
    if (this.bxV == ak.c_2.binded)
    {
      h.a(this.b.chid, com.xiaomi.push.thrift.a_2.E.a(), host, this.e);
      return;
    }
    try
    {
      d_2.a_2 mapped = d_2.n(com.xiaomi.f.f.WC().WA());
      com.xiaomi.push.thrift.b_2 item = com.xiaomi.f.f.WB().WE();
      item.a(mapped.a.a());
      item.c(mapped.b);
      item.b(host);
      item.c(this.e);
      com.xiaomi.f.f.WB().c(item);
    }
    // No error known: not reported
    catch (NullPointerException ignored) {}
  }
  
  // Times the bind on the current connection and listens to the login
  void a()
  {
    this.bvm = com.xiaomi.f.f.WC().bxX;
    h.a(this.b.chid, com.xiaomi.push.thrift.a_2.E.a());
    this.b.a(this);
  }
  
  // The first status after binding ends the bind; a job of the service reports it
  @Override
  public void a(ak.c_2 from, ak.c_2 to, int code)
  {
    if ((!this.f) && (to != ak.c_2.binding))
    {
      this.f = true;
      this.bxV = to;
      this.e = code;
      this.a.a(new b_2(this, 0));
    }
  }
}
