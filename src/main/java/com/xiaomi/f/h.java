package com.xiaomi.f;

import com.xiaomi.thrift.util.ThriftUtils;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ak;

import java.util.Hashtable;

public class h
{
  /**
   * Key that a() and b() use with category 0 to time one fixed event.
   */
  private static final int a = com.xiaomi.push.thrift.a_2.c.a();
  
  public static void a()
  {
    a(0, a);
  }
  
  public static void a(int value)
  {
    com.xiaomi.push.thrift.b_2 item = f.WB().WE();
    item.a(com.xiaomi.push.thrift.a_2.ac.a());
    item.c(value);
    f.WB().c(item);
  }
  
  /**
   * Starts a timer under the combined key; a(category, key, text, extra) ends it.
   */
  public static synchronized void a(int category, int key)
  {
    // The key must fit in 24 bits; category 2 with key 5 gives 0x02000005.
    if (key < 16777215) {
      // The category goes into the top byte of the key
      a_2.byc.put(category << 24 | key, System.currentTimeMillis());
    } else {
      com.xiaomi.common.utils.logger.LogUtil.log("stats key should less than 16777215");
    }
  }
  
  public static void a(int category, int type, int value, String text, int extra)
  {
    com.xiaomi.push.thrift.b_2 item = f.WB().WE();
    item.a((byte)category);
    item.a(type);
    item.b(value);
    item.b(text);
    item.c(extra);
    f.WB().c(item);
  }
  
  /**
   * Ends a timer and removes it, so each start is reported at most once.
   */
  public static synchronized void a(int category, int key, String text, int extra)
  {
    long currentTimeMillis = System.currentTimeMillis();
    int fullKey = category << 24 | key;
    if (a_2.byc.containsKey(fullKey))
    {
      com.xiaomi.push.thrift.b_2 item = f.WB().WE();
      item.a(key);
      // Elapsed milliseconds as an int; a start made 1500 ms earlier reports 1500.
      item.b((int)(currentTimeMillis - a_2.byc.get(Integer.valueOf(fullKey)).longValue()));
      item.b(text);
      // -1 or below leaves the extra value unset.
      if (extra > -1) {
        item.c(extra);
      }
      f.WB().c(item);
      a_2.byc.remove(Integer.valueOf(fullKey));
    }
    else
    {
      com.xiaomi.common.utils.logger.LogUtil.log("stats key not found");
    }
  }
  
  public static void a(XMPushService service, ak.b_2 info)
  {
    new com.xiaomi.f.a_2(service, info).a();
  }
  
  public static void a(String label, int code, Exception error)
  {
    com.xiaomi.push.thrift.b_2 item = f.WB().WE();
    // A positive code is recorded as is under i; otherwise the error is classified.
    if (code > 0)
    {
      item.a(com.xiaomi.push.thrift.a_2.i.a());
      item.b(label);
      item.b(code);
      f.WB().c(item);
    }
    else
    {
      try
      {
        d_2.a_2 mapped = d_2.l(error);
        item.a(mapped.a.a());
        item.c(mapped.b);
        item.b(label);
        f.WB().c(item);
      }
      // A null exception is not reported
      catch (NullPointerException ignored) {}
    }
  }
  
  public static void a(String label, Exception error)
  {
    try
    {
      d_2.a_2 mapped = d_2.m(error);
      com.xiaomi.push.thrift.b_2 item = f.WB().WE();
      item.a(mapped.a.a());
      item.c(mapped.b);
      item.b(label);
      f.WB().c(item);
    }
    // A null exception is not reported
    catch (NullPointerException ignored) {}
  }
  
  public static void b()
  {
    a(0, a, null, -1);
  }
  
  public static void b(String label, Exception error)
  {
    try
    {
      d_2.a_2 mapped = d_2.o(error);
      com.xiaomi.push.thrift.b_2 item = f.WB().WE();
      item.a(mapped.a.a());
      item.c(mapped.b);
      item.b(label);
      f.WB().c(item);
    }
    // A null exception is not reported
    catch (NullPointerException ignored) {}
  }
  
  /**
   * Serialized stats, or null when WD() returns none.
   */
  public static byte[] c()
  {
    com.xiaomi.push.thrift.c_2 stats = f.WB().WD();
    return stats != null ? ThriftUtils.serialize(stats) : null;
  }
  
  static class a_2
  {
    /**
     * Maps each combined key to its start time in milliseconds; each start and stop also holds the
     * class lock.
     */
    static Hashtable<Integer, Long> byc = new Hashtable<>();
  }
}
