/*
 * Stand-in for the push client's smack XMPPException: getWrappedThrowable() is the exception it
 * wraps.
 */
package com.xiaomi.smack;

public class XMPPException extends Exception {
  public Throwable getWrappedThrowable() {
    return getCause();
  }
}
