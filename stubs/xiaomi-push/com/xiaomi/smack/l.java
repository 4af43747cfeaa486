/*
 * Stand-in for the push client's smack XMPPException (l in its obfuscated copy): Wm() is the
 * exception it wraps.
 */
package com.xiaomi.smack;

public class l extends Exception {
  public Throwable Wm() {
    return getCause();
  }
}
