/*
 * Stand-in for the Amplitude analytics client: it takes the user properties and sends nothing.
 */
package com.amplitude.api;

import org.json.JSONObject;

public class AmplitudeClient {

  public void setUserProperties(JSONObject userProperties) {
  }
}
