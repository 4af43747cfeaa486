/*
 * Stand-in for the Crashlytics crash-report kit (com.crashlytics.sdk.android:crashlytics-core, not
 * served by any registry here): a Fabric kit that keeps the user it is told about, takes the
 * exceptions and reports nothing anywhere. getInstance is the kit that Fabric was started with.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit<Void> {

  private String userIdentifier;
  private String userEmail;
  private String userName;

  public static CrashlyticsCore getInstance() {
    return Fabric.getKit(CrashlyticsCore.class);
  }

  public void setUserIdentifier(String identifier) {
    userIdentifier = identifier;
  }

  public void setUserEmail(String email) {
    userEmail = email;
  }

  public void setUserName(String name) {
    userName = name;
  }

  public String getUserIdentifier() {
    return userIdentifier;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public String getUserName() {
    return userName;
  }

  public void logException(Throwable throwable) {
  }

  @Override
  public String getIdentifier() {
    return "com.crashlytics.sdk.android.crashlytics-core";
  }

  @Override
  public String getVersion() {
    return "2.3.17";
  }

  @Override
  protected Void doInBackground() {
    return null;
  }
}
