/*
 * Stand-in for Fabric's @DependsOn (io.fabric.sdk.android.services.concurrency.DependsOn): the
 * kit classes a kit starts after.
 */
package io.fabric.sdk.android.services.concurrency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DependsOn {
  Class<?>[] value();
}
