/*
 * Stand-in for the Crashlytics crash-report kit (not served by any registry here): it takes the
 * user and the exceptions it is told about and reports nothing anywhere.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {

  private static final CrashlyticsCore instance = new CrashlyticsCore();

  public static CrashlyticsCore getInstance() {
    return instance;
  }

  public void setUserIdentifier(String identifier) {
  }

  public void setUserEmail(String email) {
  }

  public void setUserName(String name) {
  }

  public void logException(Throwable throwable) {
  }
}
