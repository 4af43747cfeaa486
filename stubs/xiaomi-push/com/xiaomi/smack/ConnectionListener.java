/*
 * Stand-in for the push client's smack ConnectionListener: told when
 * a connection starts, closes, fails to reconnect and reconnects.
 */
package com.xiaomi.smack;

public interface ConnectionListener {
  void connectionStarted(Connection connection);

  void connectionClosed(Connection connection, int code, Exception error);

  void reconnectionFailed(Connection connection, Exception error);

  void reconnectionSuccessful(Connection connection);
}
