package com.xiaomi.stats;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

class BindStatsJob
  extends XMPushService.Job
{
  final BindStatsListener listener;
  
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
   * Task of the given type, tied to the BindStatsListener it reports for.
   */
  BindStatsJob(BindStatsListener listener, int type)
  {
    super(type);
    this.listener = listener;
  }
  
  @Override
  public void process()
  {
    BindStatsListener.report(this.listener);
  }
  
  @Override
  public String getDesc()
  {
    return "report the bind stats";
  }
}
