/*
 * Stand-in for the push client's thrift enum ChannelStatsType (a_2 in its obfuscated copy): the
 * types of the channel stats events, by value. The values are this stand-in's own, laid out so
 * that a success type plus a smack error code (smack.c_2) is that error's type: i + 199 = q,
 * s + 105, 109, 110, 199 = x, y, z, A, s + 499 = D.
 */
package com.xiaomi.push.thrift;

public enum a_2 {
  c(1), // PING_RTT
  i(1000), q(1199), // GSLB_REQUEST_SUCCESS, GSLB_TCP_ERR_OTHER
  s(2000), x(2105), y(2109), z(2110), A(2199), B(2300), C(2400), D(2499), // CONN_SUCCESS, _TCP_READ_TIMEOUT, _TCP_CONNRESET,
  // _TCP_BROKEN_PIPE, _TCP_ERR_OTHER, _XMPP_ERR, _BOSH_UNKNOWNHOST, _BOSH_ERR
  E(3000), I(3105), J(3109), K(3110), L(3199), M(3300), N(3400), O(3499), // BIND_SUCCESS, _TCP_READ_TIMEOUT, _TCP_CONNRESET, _TCP_BROKEN_PIPE, _TCP_ERR, _XMPP_ERR, _BOSH_ITEM_NOT_FOUND, _BOSH_ERR
  U(4105), V(4109), W(4110), X(4199), Y(4300), Z(4400), aa(4499), // CHANNEL_TCP_READTIMEOUT, _CONNRESET, _BROKEN_PIPE, _ERR, _XMPPEXCEPTION, _BOSH_ITEMNOTFIND, _BOSH_EXCEPTION
  ab(5000), ac(5001); // CHANNEL_ONLINE_RATE, CHANNEL_STATS_COUNTER

  private final int value;

  a_2(int value) {
    this.value = value;
  }

  public int a() {
    return value;
  }

  /** The type of that value; null for none. */
  public static a_2 a(int value) {
    for (a_2 type : values()) if (type.value == value) return type;
    return null;
  }
}
