/*
 * Stand-in for the push client's serial task runner (SerializedAsyncTaskProcessor): one thread
 * runs the tasks one after another, each when its delay is over, first process(), then
 * postProcess().
 */
package com.xiaomi.common.utils.misc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SerialTaskExecutor {
  private final ScheduledExecutorService thread;

  public SerialTaskExecutor(boolean daemon) {
    thread = Executors.newSingleThreadScheduledExecutor(task -> {
      Thread worker = new Thread(task, "SerialTaskExecutor");
      worker.setDaemon(daemon);
      return worker;
    });
  }

  public void execute(Task task, long delayMillis) {
    thread.schedule(() -> {
      task.process();
      task.postProcess();
    }, delayMillis, TimeUnit.MILLISECONDS);
  }

  public abstract static class Task {
    public abstract void process();

    public void postProcess() {
    }
  }
}
