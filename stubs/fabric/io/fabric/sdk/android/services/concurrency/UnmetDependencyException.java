/*
 * Stand-in for Fabric's UnmetDependencyException (io.fabric.sdk.android.services.concurrency): a
 * kit names another kit as a dependency that was not given to Fabric.
 */
package io.fabric.sdk.android.services.concurrency;

public class UnmetDependencyException extends RuntimeException {
  public UnmetDependencyException(String detailMessage) {
    super(detailMessage);
  }
}
