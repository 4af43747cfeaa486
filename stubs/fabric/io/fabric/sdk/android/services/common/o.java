/*
 * Stand-in for Fabric's IdManager (io.fabric.sdk.android.services.common.IdManager, o in the app's
 * obfuscated copy of Fabric), which Fabric hands to every kit. It reads no device ids.
 */
package io.fabric.sdk.android.services.common;

import android.content.Context;

import io.fabric.sdk.android.h;

import java.util.Collection;

public class o {
  public o(Context context, String appIdentifier, String appInstallIdentifier, Collection<h> kits) {
  }
}
