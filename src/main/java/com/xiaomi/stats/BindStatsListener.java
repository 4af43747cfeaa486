package com.xiaomi.stats;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.PushClientsManager;
import com.xiaomi.push.thrift.ChannelStatsType;
import com.xiaomi.push.thrift.StatsEvent;

/**
 * Listener for state changes of one ClientLoginInfo; onChange(from, to, code) receives each
 * change.
 */
class BindStatsListener
  implements PushClientsManager.ClientLoginInfo.ClientStatusListener
{
  private com.xiaomi.smack.Connection connection;
  private int code;
  private boolean done = false;
  private XMPushService service;
  private PushClientsManager.ClientStatus status;
  private PushClientsManager.ClientLoginInfo loginInfo;
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7134, 7135, 7136, 7137 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  BindStatsListener(XMPushService service, PushClientsManager.ClientLoginInfo info)
  {
    this.service = service;
    // The tracked state starts as binding, before any change has been reported.
    this.status = PushClientsManager.ClientStatus.binding;
    this.loginInfo = info;
  }
  
  // Static access to the private reportBind()
  static void report(BindStatsListener listener)
  {
    listener.reportBind();
  }
  
  private void stopListening()
  {
    this.loginInfo.removeClientStatusListener(this);
  }
  
  // Reports the bind: its time when bound, else the failure as the connection's last error gives it
  private void reportBind()
  {
    stopListening();
    String host = this.connection == null ? null : this.connection.getHost();
    if (this.status == PushClientsManager.ClientStatus.binded)
    {
      StatsHelper.stopTimer(this.loginInfo.chid, ChannelStatsType.BIND_SUCCESS.getValue(), host, this.code);
      return;
    }
    try
    {
      ErrorClassifier.Result mapped = ErrorClassifier.bindError(StatsHandler.getContext().getLastError());
      StatsEvent item = StatsHandler.getInstance().newEvent();
      item.setType(mapped.type.getValue());
      item.setAnnotation(mapped.annotation);
      item.setHost(host);
      item.setSubvalue(this.code);
      StatsHandler.getInstance().add(item);
    }
    // No error known: not reported
    catch (NullPointerException ignored) {}
  }
  
  // Times the bind on the current connection and listens to the login
  void start()
  {
    this.connection = StatsHandler.getContext().connection;
    StatsHelper.startTimer(this.loginInfo.chid, ChannelStatsType.BIND_SUCCESS.getValue());
    this.loginInfo.addClientStatusListener(this);
  }
  
  // The first status after binding ends the bind; a job of the service reports it
  @Override
  public void onChange(PushClientsManager.ClientStatus from, PushClientsManager.ClientStatus to, int code)
  {
    if ((!this.done) && (to != PushClientsManager.ClientStatus.binding))
    {
      this.done = true;
      this.status = to;
      this.code = code;
      this.service.executeJob(new BindStatsJob(this, 0));
    }
  }
}
