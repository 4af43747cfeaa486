package com.xiaomi.stats;

import a.does.not.Exists0;

import android.net.TrafficStats;
import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.common.utils.network.Network;
import com.xiaomi.push.thrift.ChannelStatsType;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.smack.ConnectionListener;

public class StatsContext
  implements ConnectionListener
{
  com.xiaomi.smack.Connection connection;
  private Exception lastError;
  private int closeCount;
  private long onlineMillis = 0L;
  private long windowStart = 0L;
  private long connectedAt = 0L;
  private long i = 0L;
  private long txBytes = 0L;
  private long rxBytes = 0L;
  XMPushService service;
  private String connectionPoint;
  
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
  StatsContext(XMPushService service)
  {
    this.service = service;
    this.connectionPoint = Network.getActiveConnPoint(service);
    startWindow();
    // Received and sent bytes for this app's uid serve as the baseline for later deltas;
    // TrafficStats returns UNSUPPORTED where counting is unavailable.
    int uid = android.os.Process.myUid();
    this.rxBytes = TrafficStats.getUidRxBytes(uid);
    this.txBytes = TrafficStats.getUidTxBytes(uid);
  }
  
  // Starts a window: onlineMillis since windowStart, connectedAt the time the connection came up
  // (0: down), closeCount closes
  private void startWindow()
  {
    this.closeCount = 0;
    this.onlineMillis = 0L;
    this.windowStart = System.currentTimeMillis();
    if (this.connectedAt > 0L) {
      this.connectedAt = this.windowStart;
    }
  }
  
  // Reports the window's online rate (percent) with its closes and the bytes received,sent, then
  // starts the next one
  private void reportWindow()
  {
    long now = System.currentTimeMillis();
    long online = this.onlineMillis + (this.connectedAt > 0L ? now - this.connectedAt : 0L);
    int uid = android.os.Process.myUid();
    long rx = TrafficStats.getUidRxBytes(uid);
    long tx = TrafficStats.getUidTxBytes(uid);
    StatsEvent item = StatsHandler.getInstance().newEvent();
    item.setType(ChannelStatsType.CHANNEL_ONLINE_RATE.getValue());
    item.setValue((int)(online * 100L / Math.max(1L, now - this.windowStart)));
    item.setHost(this.connectionPoint);
    item.setSubvalue(this.closeCount);
    item.setAnnotation((rx - this.rxBytes) + "," + (tx - this.txBytes));
    StatsHandler.getInstance().add(item);
    startWindow();
    this.rxBytes = rx;
    this.txBytes = tx;
  }
  
  // The last connection error
  Exception getLastError()
  {
    return this.lastError;
  }
  
  // The connection is up
  @Override
  public void connectionStarted(com.xiaomi.smack.Connection connection)
  {
    this.connection = connection;
    this.connectedAt = System.currentTimeMillis();
  }
  
  // The connection closed; an error is reported as a disconnection
  @Override
  public void connectionClosed(com.xiaomi.smack.Connection connection, int code, Exception error)
  {
    if (this.connectedAt > 0L)
    {
      this.onlineMillis += System.currentTimeMillis() - this.connectedAt;
      this.connectedAt = 0L;
    }
    this.closeCount += 1;
    this.lastError = error;
    if (error != null) {
      StatsHelper.trackDisconnection(connection.getHost(), error);
    }
  }
  
  // A reconnection failed: reported as a connect failure
  @Override
  public void reconnectionFailed(com.xiaomi.smack.Connection connection, Exception error)
  {
    this.lastError = error;
    StatsHelper.trackConnectFailure(connection.getHost(), error);
  }
  
  // Reports the window when the connection point changed or a day has passed
  public void reportIfDue()
  {
    String point = Network.getActiveConnPoint(this.service);
    if ((!point.equals(this.connectionPoint)) || (System.currentTimeMillis() - this.windowStart > 86400000L))
    {
      reportWindow();
      this.connectionPoint = point;
    }
  }
  
  @Override
  public void reconnectionSuccessful(com.xiaomi.smack.Connection connection)
  {
    connectionStarted(connection);
  }
}
