/*
 * Stand-in for the push client's smack Connection (com.xiaomi.smack.Connection): the connection to
 * a push server, of which the channel stats and the slim frame reader use the host only.
 */
package com.xiaomi.smack;

public class Connection {
  private final String host;

  public Connection(String host) {
    this.host = host;
  }

  public String getHost() {
    return host;
  }
}
