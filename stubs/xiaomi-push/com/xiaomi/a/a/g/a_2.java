/*
 * Stand-in for the push client's Stats (com.xiaomi.a.a.g.a_2 in its obfuscated copy): the
 * process's cache of stats items (a_3) waiting to be sent, oldest first.
 */
package com.xiaomi.a.a.g;

import java.util.LinkedList;

public class a_2 {
  private static final a_2 instance = new a_2();
  private final LinkedList<a_3> items = new LinkedList<>();

  public static a_2 Vy() {
    return instance;
  }

  public synchronized void add(a_3 item) {
    items.add(item);
  }

  /** The oldest item, taken out of the cache; null when it is empty. */
  public synchronized a_3 poll() {
    return items.poll();
  }

  public synchronized void clear() {
    items.clear();
  }

  /** One cached item: the stats record it carries. */
  public static class a_3 {
    public final Object a;

    public a_3(Object a) {
      this.a = a;
    }
  }
}
