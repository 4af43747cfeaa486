/*
 * Treats a string as a valid URL only when both java.net.URL parsing and conversion to a URI
 * succeed; any failure yields false.
 */
package com.prirara.tribe.android.util;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class UrlUtils {
  public static boolean isValidUrl(String url) {
    boolean isValid = false;
    try {
      URL parsed = new URL(url);
      parsed.toURI();
      isValid = true;
    } catch (MalformedURLException | URISyntaxException e) {
      // ignore
    }
    return isValid;
  }
}
