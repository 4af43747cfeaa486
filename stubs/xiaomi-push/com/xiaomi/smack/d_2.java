/*
 * Stand-in for the push client's smack ConnectionListener (d_2 in its obfuscated copy): told when
 * a connection starts, closes, fails to reconnect and reconnects.
 */
package com.xiaomi.smack;

public interface d_2 {
  void a(Connection connection);

  void a(Connection connection, int code, Exception error);

  void a(Connection connection, Exception error);

  void b(Connection connection);
}
