/*
 * Stand-in for Fabric's Logger interface (io.fabric.sdk.android.Logger, k in the app's obfuscated
 * copy of Fabric); b_2 (DefaultLogger) implements it over android.util.Log.
 */
package io.fabric.sdk.android;

public interface k {
  boolean isLoggable(String tag, int level);

  void d(String tag, String text, Throwable throwable);

  void v(String tag, String text);

  void d(String tag, String text);

  void i(String tag, String text);

  void w(String tag, String text, Throwable throwable);

  void w(String tag, String text);

  void e(String tag, String text, Throwable throwable);

  void e(String tag, String text);

  void log(int priority, String tag, String msg);

  void a(int priority, String tag, String msg, boolean force);
}
