/*
 * Stand-in for Fabric's IdManager (io.fabric.sdk.android.services.common.IdManager), which Fabric hands to every kit. It reads no device ids.
 */
package io.fabric.sdk.android.services.common;

import android.content.Context;

import io.fabric.sdk.android.Kit;

import java.util.Collection;

public class IdManager {
  public IdManager(Context context, String appIdentifier, String appInstallIdentifier, Collection<Kit> kits) {
  }
}
