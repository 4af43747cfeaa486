/*
 * Stand-in for Fabric's @DependsOn (io.fabric.sdk.android.services.concurrency.DependsOn, d_2 in
 * the app's obfuscated copy of Fabric, whose value() is abs()): the kit classes a kit starts after.
 */
package io.fabric.sdk.android.services.concurrency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
  Class<?>[] abs();
}
