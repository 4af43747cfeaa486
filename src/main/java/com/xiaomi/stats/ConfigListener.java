package com.xiaomi.stats;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.protobuf.ChannelMessage;
import com.xiaomi.push.service.ServiceConfig;

/**
 * Callback bound to the StatsHandler that its onConfigMsgChanged(message) works with.
 */
class ConfigListener
  extends ServiceConfig.Listener
{
  final StatsHandler handler;
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7047, 1 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  ConfigListener(StatsHandler stats)
  {
    super();
    this.handler = stats;
  }
  
  // The server's config sets the stats window
  @Override
  public void onConfigMsgChanged(ChannelMessage.PushServiceConfigMsg message)
  {
    this.handler.setWindow(message.statsWindow);
  }
}
