/*
 * Stand-in for Fabric's PriorityAsyncTask (io.fabric.sdk.android.services.concurrency): onPreExecute runs on the caller; then, on the executor, the
 * task waits for the tasks it depends on and runs doInBackground and onPostExecute (onCancelled
 * once cancelled). Priorities are not used to order the tasks.
 */
package io.fabric.sdk.android.services.concurrency;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public abstract class PriorityAsyncTask<Params, Progress, Result> {
  private final List<PriorityAsyncTask<?, ?, ?>> dependencies = new CopyOnWriteArrayList<>();
  private final CountDownLatch finished = new CountDownLatch(1);
  private volatile boolean cancelled;

  protected abstract Result doInBackground(Params... params);

  protected void onPreExecute() {
  }

  protected void onPostExecute(Result result) {
  }

  protected void onCancelled(Result result) {
  }

  public abstract Priority getPriority();

  public void addDependency(PriorityAsyncTask<?, ?, ?> task) {
    dependencies.add(task);
  }

  public final boolean cancel(boolean mayInterruptIfRunning) {
    cancelled = true;
    return true;
  }

  public final boolean isCancelled() {
    return cancelled;
  }

  @SafeVarargs
  public final void executeOnExecutor(ExecutorService executor, Params... params) {
    onPreExecute();
    executor.execute(() -> {
      try {
        for (PriorityAsyncTask<?, ?, ?> dependency : dependencies) {
          dependency.finished.await();
        }
        Result result = doInBackground(params);
        if (cancelled) {
          onCancelled(result);
        } else {
          onPostExecute(result);
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      } finally {
        finished.countDown();
      }
    });
  }
}
