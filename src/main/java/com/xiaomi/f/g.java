package com.xiaomi.f;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.at;

/**
 * Callback bound to the f instance that its native a(message) works with.
 */
class g
  extends at.a_2
{
  final f byb;
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7047, 1 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  g(f stats)
  {
    super();
    this.byb = stats;
  }
  
  // The server's config sets the stats window
  @Override
  public void a(com.xiaomi.push.protobuf.b_2.b_3 message)
  {
    this.byb.a(message.statsWindow);
  }
}
