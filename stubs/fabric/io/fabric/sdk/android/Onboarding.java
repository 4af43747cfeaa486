/*
 * Stand-in for Fabric's Onboarding (io.fabric.sdk.android.Onboarding), the loader every kit waits for. The real one fetches the app's settings from
 * Fabric's servers; this one only waits for the scan of the package for kits and logs what it
 * found.
 */
package io.fabric.sdk.android;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Future;

class Onboarding extends Kit<Boolean> {
  private final Future<Map<String, KitInfo>> kitsFinder;

  Onboarding(Future<Map<String, KitInfo>> kitsFinder, Collection<Kit> providedKits) {
    this.kitsFinder = kitsFinder;
  }

  @Override
  protected Boolean doInBackground() {
    try {
      Fabric.getLogger().d("Fabric", "Kits in the package: " + kitsFinder.get().keySet());
      return true;
    } catch (Exception e) {
      Fabric.getLogger().e("Fabric", "Could not scan the package for kits", e);
      return false;
    }
  }

  @Override
  public String getIdentifier() {
    return "io.fabric.sdk.android:fabric";
  }

  @Override
  public String getVersion() {
    return "1.3.17.dev";
  }
}
