/*
 * Stand-in for Fabric's TimingMetric (io.fabric.sdk.android.services.common.TimingMetric): logs how long a step of a kit's start took.
 */
package io.fabric.sdk.android.services.common;

import android.os.SystemClock;

import io.fabric.sdk.android.Fabric;

public class TimingMetric {
  private final String eventName;
  private final String tag;
  private long start;

  public TimingMetric(String eventName, String tag) {
    this.eventName = eventName;
    this.tag = tag;
  }

  public synchronized void startMeasuring() {
    start = SystemClock.elapsedRealtime();
  }

  public synchronized void stopMeasuring() {
    Fabric.getLogger().v(tag, eventName + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
  }
}
