/*
 * Stand-in for the push client's Stats: the process's cache of stats items waiting to be sent,
 * oldest first.
 */
package com.xiaomi.common.utils.stats;

import java.util.LinkedList;

public class Stats {
  private static final Stats instance = new Stats();
  private final LinkedList<Item> items = new LinkedList<>();

  public static Stats getInstance() {
    return instance;
  }

  public synchronized void add(Item item) {
    items.add(item);
  }

  /** The oldest item, taken out of the cache; null when it is empty. */
  public synchronized Item poll() {
    return items.poll();
  }

  public synchronized void clear() {
    items.clear();
  }

  /** One cached item: the stats record it carries. */
  public static class Item {
    public final Object data;

    public Item(Object data) {
      this.data = data;
    }
  }
}
