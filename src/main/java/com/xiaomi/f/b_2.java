package com.xiaomi.f;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

class b_2
  extends XMPushService.h
{
  final a_2 bxW;
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7173, 7174 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  /**
   * Task of the given type, tied to the a_2 listener its native methods use.
   */
  b_2(a_2 listener, int type)
  {
    super(type);
    this.bxW = listener;
  }
  
  @Override
  public void a()
  {
    a_2.access$2200(this.bxW);
  }
  
  @Override
  public String b()
  {
    return "report the bind stats";
  }
}
