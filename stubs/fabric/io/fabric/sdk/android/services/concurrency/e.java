/*
 * Stand-in for Fabric's Priority enum (io.fabric.sdk.android.services.concurrency.Priority, e in
 * the app's obfuscated copy of Fabric), with the one level the code names.
 */
package io.fabric.sdk.android.services.concurrency;

public enum e {
  HIGH
}
