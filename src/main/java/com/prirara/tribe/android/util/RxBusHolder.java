/*
 * Gives out one process-wide RxBus event bus that accepts posts from any thread; the nested holder
 * class creates it on the first getBus call.
 */
package com.prirara.tribe.android.util;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

public class RxBusHolder {
  private static class BusHolder {
    static Bus bus = new Bus(ThreadEnforcer.ANY);
  }

  public static Bus getBus() {
    return BusHolder.bus;
  }
}
