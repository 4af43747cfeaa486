/*
 * Stand-in for Fabric's KitInfo (io.fabric.sdk.android.KitInfo, j in the app's obfuscated copy of
 * Fabric): the identifier and version of a kit found in the app's package.
 */
package io.fabric.sdk.android;

public class j {
  private final String identifier;
  private final String version;

  public j(String identifier, String version) {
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
