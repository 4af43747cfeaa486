package com.xiaomi.stats;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.common.utils.network.Network;
import com.xiaomi.common.utils.stats.Stats;
import com.xiaomi.push.service.ServiceConfig;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;

/**
 * One instance per process, reached through getInstance().
 */
public class StatsHandler
{
  private String connectionPoint;
  private StatsContext statsContext;
  private int windowSeconds;
  private long windowStart;
  private boolean initialized = false;
  private Stats statsCache = Stats.getInstance();
  
  static
  {
    // Registers the bodies of the native methods below
    fixHelper.fixfunc(new int[] { 7028, 7029, 7030, 7031, 7032, 7033, 7034, 7035, 7036, 7037 });
    // Never true; only keeps a reference to Exists0
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }
  
  public static StatsHandler getInstance()
  {
    return Holder.INSTANCE;
  }
  
  public static StatsContext getContext()
  {
    // Reads statsContext while holding the singleton's lock.
    synchronized (Holder.INSTANCE)
    {
      return Holder.INSTANCE.statsContext;
    }
  }
  
  // The event a cached item carries; null for other items
  private StatsEvent eventOf(Stats.Item entry)
  {
    return entry.data instanceof StatsEvent ? (StatsEvent)entry.data : null;
  }
  
  // Ends the window: nothing more is cached and what was cached is dropped
  private void endWindow()
  {
    this.windowSeconds = 0;
    this.statsCache.clear();
  }
  
  // Up to max cached events, or null when there are none
  private StatsEvents pollEvents(int max)
  {
    StatsEvents stats = new StatsEvents();
    Stats.Item entry;
    while ((stats.events.size() < max) && ((entry = this.statsCache.poll()) != null))
    {
      StatsEvent item = eventOf(entry);
      if (item != null) {
        stats.events.add(item);
      }
    }
    return stats.events.isEmpty() ? null : stats;
  }
  
  // The events to send; the window ends once it has run out
  synchronized StatsEvents getStatsEvents()
  {
    StatsEvents stats = pollEvents(100);
    if (isWindowOver()) {
      endWindow();
    }
    return stats;
  }
  
  // A new event, of the connection point found by init(service)
  StatsEvent newEvent()
  {
    return new StatsEvent().setConnpt(this.connectionPoint);
  }
  
  // Opens a window of value seconds in which events are cached; 0 ends it
  public synchronized void setWindow(int value)
  {
    this.windowSeconds = value;
    this.windowStart = System.currentTimeMillis();
    if (value <= 0) {
      endWindow();
    }
  }
  
  // Set up once with the service: its connection listener and the config listener
  public synchronized void init(XMPushService service)
  {
    if (!this.initialized)
    {
      this.initialized = true;
      this.connectionPoint = Network.getActiveConnPoint(service);
      this.statsContext = new StatsContext(service);
      ServiceConfig.getInstance().addListener(new ConfigListener(this));
    }
  }
  
  // Caches the event while the window is open
  void add(StatsEvent item)
  {
    if (isWindowOpen()) {
      this.statsCache.add(new Stats.Item(item));
    }
  }
  
  public synchronized boolean isWindowOpen()
  {
    return (this.initialized) && (System.currentTimeMillis() - this.windowStart < this.windowSeconds * 1000L);
  }
  
  // Whether an opened window has run out
  synchronized boolean isWindowOver()
  {
    return (this.windowSeconds > 0) && (!isWindowOpen());
  }
  
  /**
   * Holder class: the JVM creates INSTANCE once, lazily and thread-safely, when Holder is first
   * used.
   */
  static class Holder
  {
    static final StatsHandler INSTANCE = new StatsHandler();
  }
}
