/*
 * Stand-in for Fabric's TimingMetric (io.fabric.sdk.android.services.common.TimingMetric, t in the
 * app's obfuscated copy of Fabric): logs how long a step of a kit's start took.
 */
package io.fabric.sdk.android.services.common;

import android.os.SystemClock;

import io.fabric.sdk.android.c_2;

public class t {
  private final String eventName;
  private final String tag;
  private long start;

  public t(String eventName, String tag) {
    this.eventName = eventName;
    this.tag = tag;
  }

  public synchronized void startMeasuring() {
    start = SystemClock.elapsedRealtime();
  }

  public synchronized void stopMeasuring() {
    c_2.aaE().v(tag, eventName + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
  }
}
