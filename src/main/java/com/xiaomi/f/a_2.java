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
  private com.xiaomi.smack.a_2 bvm;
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
  
  private native void b();
  
  private native void c();
  
  native void a();
  
  @Override
  public native void a(ak.c_2 from, ak.c_2 to, int code);
}
