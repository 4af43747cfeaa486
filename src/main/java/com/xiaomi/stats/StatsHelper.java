/*
 * Builds StatsEvent records for channel metrics (counters, timed intervals, GSLB results, and
 * connect and disconnect errors) and hands each to the StatsHandler singleton, which caches it
 * only while its window is open. Timers share one Hashtable keyed by category and key combined. A
 * startTimer call must come before the stopTimer call with the same pair, which records the
 * elapsed milliseconds and removes the entry. getStatsBytes drains up to 100 cached events and
 * serializes them with Thrift.
 */
package com.xiaomi.stats;

import com.xiaomi.thrift.util.ThriftUtils;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.PushClientsManager;
import com.xiaomi.push.thrift.ChannelStatsType;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;

import java.util.Hashtable;

public class StatsHelper
{
  /**
   * Key that startPing() and stopPing() use with category 0 to time one fixed event.
   */
  private static final int PING_KEY = ChannelStatsType.PING_RTT.getValue();
  
  public static void startPing()
  {
    // With category 0 the combined key is just PING_KEY, since 0 << 24 is 0.
    startTimer(0, PING_KEY);
  }
  
  public static void trackCounter(int value)
  {
    StatsEvent item = StatsHandler.getInstance().newEvent();
    item.setType(ChannelStatsType.CHANNEL_STATS_COUNTER.getValue());
    // A counter carries its number as the subvalue, not the value.
    item.setSubvalue(value);
    StatsHandler.getInstance().add(item);
  }
  
  /**
   * Starts a timer under the combined key; stopTimer(category, key, text, extra) ends it.
   */
  public static synchronized void startTimer(int category, int key)
  {
    // Accepted keys are below 16777215 (0xFFFFFF), which keeps them out of the category's byte.
    // For example, category 2 and key 5 give 33554437. Starting the same pair again overwrites its
    // start time.
    if (key < 16777215) {
      // The category goes into the top byte of the key
      Timers.startTimes.put(category << 24 | key, System.currentTimeMillis());
    } else {
      com.xiaomi.common.utils.logger.LogUtil.log("stats key should less than 16777215");
    }
  }
  
  public static void trackEvent(int category, int type, int value, String text, int extra)
  {
    StatsEvent item = StatsHandler.getInstance().newEvent();
    // Only the low byte of category is kept as the chid.
    item.setChid((byte)category);
    item.setType(type);
    item.setValue(value);
    item.setHost(text);
    item.setSubvalue(extra);
    StatsHandler.getInstance().add(item);
  }
  
  public static synchronized void stopTimer(int category, int key, String text, int extra)
  {
    long currentTimeMillis = System.currentTimeMillis();
    // No range check here; a key rejected by startTimer was never stored, so it lands in the
    // not-found branch.
    int fullKey = category << 24 | key;
    // A stop with no matching start records nothing.
    if (Timers.startTimes.containsKey(fullKey))
    {
      StatsEvent item = StatsHandler.getInstance().newEvent();
      item.setType(key);
      // Elapsed milliseconds are narrowed to int. For example, a start at 1000 and a stop at 1350
      // record 350.
      item.setValue((int)(currentTimeMillis - Timers.startTimes.get(Integer.valueOf(fullKey)).longValue()));
      item.setHost(text);
      // Passing -1, as stopPing does, leaves the subvalue unset.
      if (extra > -1) {
        item.setSubvalue(extra);
      }
      StatsHandler.getInstance().add(item);
      // Removing the entry makes a second stop for the same pair find nothing.
      Timers.startTimes.remove(Integer.valueOf(fullKey));
    }
    else
    {
      com.xiaomi.common.utils.logger.LogUtil.log("stats key not found");
    }
  }
  
  public static void trackBind(XMPushService service, PushClientsManager.ClientLoginInfo info)
  {
    new BindStatsListener(service, info).start();
  }
  
  public static void trackGslb(String label, int code, Exception error)
  {
    StatsEvent item = StatsHandler.getInstance().newEvent();
    // A positive code is recorded as is under GSLB_REQUEST_SUCCESS; otherwise the error is
    // classified.
    if (code > 0)
    {
      item.setType(ChannelStatsType.GSLB_REQUEST_SUCCESS.getValue());
      item.setHost(label);
      item.setValue(code);
      StatsHandler.getInstance().add(item);
    }
    else
    {
      try
      {
        ErrorClassifier.Result mapped = ErrorClassifier.gslbError(error);
        item.setType(mapped.type.getValue());
        item.setAnnotation(mapped.annotation);
        item.setHost(label);
        StatsHandler.getInstance().add(item);
      }
      // A null exception is not reported
      catch (NullPointerException ignored) {}
    }
  }
  
  public static void trackConnectFailure(String label, Exception error)
  {
    try
    {
      ErrorClassifier.Result mapped = ErrorClassifier.connectError(error);
      StatsEvent item = StatsHandler.getInstance().newEvent();
      item.setType(mapped.type.getValue());
      item.setAnnotation(mapped.annotation);
      item.setHost(label);
      StatsHandler.getInstance().add(item);
    }
    // A null exception is not reported
    catch (NullPointerException ignored) {}
  }
  
  public static void stopPing()
  {
    stopTimer(0, PING_KEY, null, -1);
  }
  
  public static void trackDisconnection(String label, Exception error)
  {
    try
    {
      ErrorClassifier.Result mapped = ErrorClassifier.disconnectError(error);
      StatsEvent item = StatsHandler.getInstance().newEvent();
      item.setType(mapped.type.getValue());
      item.setAnnotation(mapped.annotation);
      item.setHost(label);
      StatsHandler.getInstance().add(item);
    }
    // A null exception is not reported
    catch (NullPointerException ignored) {}
  }
  
  /**
   * Serialized stats, or null when getStatsEvents() returns none.
   */
  public static byte[] getStatsBytes()
  {
    StatsEvents stats = StatsHandler.getInstance().getStatsEvents();
    // Null when the window yielded no events, so callers must check before sending.
    return stats != null ? ThriftUtils.serialize(stats) : null;
  }
  
  static class Timers
  {
    static Hashtable<Integer, Long> startTimes = new Hashtable<>();
  }
}
