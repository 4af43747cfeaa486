/*
 * Stand-in for Fabric's KitInfo (io.fabric.sdk.android.KitInfo): the identifier and version of a kit found in the app's package.
 */
package io.fabric.sdk.android;

public class KitInfo {
  private final String identifier;
  private final String version;

  public KitInfo(String identifier, String version) {
    this.identifier = identifier;
    this.version = version;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getVersion() {
    return version;
  }
}
