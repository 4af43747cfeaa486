/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android.Kit, h in the app's obfuscated copy of Fabric
 * 1.3.17, which is not served by any registry here): the base of a kit, which Fabric hands its
 * own context, the callback its initialization reports to and the task that runs it.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.o;

import java.io.File;

public abstract class h<Result> implements Comparable<h> {
  private Context context;
  f<Result> initializationCallback;
  final g<Result> initializationTask = new g<>(this);
  final io.fabric.sdk.android.services.concurrency.d_2 dependsOnAnnotation =
      getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.d_2.class);
  private c_2 fabric;

  void injectParameters(Context context, c_2 fabric, f<Result> callback, o idManager) {
    this.fabric = fabric;
    this.context = new d_2(context, getIdentifier(), ".Fabric" + File.separator + getIdentifier());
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
  public int compareTo(h other) {
    return Boolean.compare(dependsOnAnnotation != null, other.dependsOnAnnotation != null);
  }
}
