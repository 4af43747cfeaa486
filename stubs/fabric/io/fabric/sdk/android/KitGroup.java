/*
 * Stand-in for Fabric's KitGroup (io.fabric.sdk.android.KitGroup): a kit that brings other kits, which Fabric registers beside it.
 */
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {
  Collection<? extends Kit> getKits();
}
