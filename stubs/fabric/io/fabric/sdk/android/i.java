/*
 * Stand-in for Fabric's KitGroup (io.fabric.sdk.android.KitGroup, i in the app's obfuscated copy
 * of Fabric): a kit that brings other kits, which Fabric registers beside it.
 */
package io.fabric.sdk.android;

import java.util.Collection;

public interface i {
  Collection<? extends h> getKits();
}
