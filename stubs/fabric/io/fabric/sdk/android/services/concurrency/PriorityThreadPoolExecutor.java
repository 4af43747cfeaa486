/*
 * Stand-in for Fabric's PriorityThreadPoolExecutor (io.fabric.sdk.android.services.concurrency): a plain cached pool. A task waits for its dependencies
 * on its own thread (see PriorityAsyncTask), so the threads are not capped.
 */
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {
  public PriorityThreadPoolExecutor() {
    super(0, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, new SynchronousQueue<>());
  }
}
