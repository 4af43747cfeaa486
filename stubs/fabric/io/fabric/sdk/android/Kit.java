/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android.Kit of Fabric 1.3.17, which is not served by any
 * registry here): the base of a kit, which Fabric hands its
 * own context, the callback its initialization reports to and the task that runs it.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;

import java.io.File;

public abstract class Kit<Result> implements Comparable<Kit> {
  private Context context;
  InitializationCallback<Result> initializationCallback;
  final InitializationTask<Result> initializationTask = new InitializationTask<>(this);
  final io.fabric.sdk.android.services.concurrency.DependsOn dependsOnAnnotation =
      getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.DependsOn.class);
  private Fabric fabric;

  void injectParameters(Context context, Fabric fabric, InitializationCallback<Result> callback, IdManager idManager) {
    this.fabric = fabric;
    this.context = new FabricContext(context, getIdentifier(), ".Fabric" + File.separator + getIdentifier());
    this.initializationCallback = callback;
  }

  void initialize() {
    initializationTask.executeOnExecutor(fabric.getExecutorService(), (Void) null);
  }

  public Context getContext() {
    return context;
  }

  public abstract String getIdentifier();

  public abstract String getVersion();

  protected abstract Result doInBackground();

  protected boolean onPreExecute() {
    return true;
  }

  protected void onPostExecute(Result result) {
  }

  protected void onCancelled(Result result) {
  }

  /** Kits that depend on others start after those that don't. */
  @Override
  public int compareTo(Kit other) {
    return Boolean.compare(dependsOnAnnotation != null, other.dependsOnAnnotation != null);
  }
}
