/*
 * Stand-in for Fabric's Priority enum (io.fabric.sdk.android.services.concurrency.Priority), with the one level the code names.
 */
package io.fabric.sdk.android.services.concurrency;

public enum Priority {
  HIGH
}
