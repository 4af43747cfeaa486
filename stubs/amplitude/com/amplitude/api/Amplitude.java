/*
 * Stand-in for the Amplitude analytics SDK (not served by any registry here): getInstance hands
 * out the one client, which sends nothing anywhere.
 */
package com.amplitude.api;

public class Amplitude {

  private static final AmplitudeClient instance = new AmplitudeClient();

  public static AmplitudeClient getInstance() {
    return instance;
  }
}
