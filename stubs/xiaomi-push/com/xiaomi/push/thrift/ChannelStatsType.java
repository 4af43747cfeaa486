/*
 * Stand-in for the push client's thrift enum ChannelStatsType: the types of the channel stats
 * events, by value. The values are this stand-in's own, laid out so that a success type plus a
 * smack error code (ConnectionErrors) is that error's type: GSLB_REQUEST_SUCCESS + 199 =
 * GSLB_TCP_ERR_OTHER, CONN_SUCCESS + 105, 109, 110, 199 = the CONN_TCP_ errors, CONN_SUCCESS + 499
 * = CONN_BOSH_ERR.
 */
package com.xiaomi.push.thrift;

public enum ChannelStatsType {
  PING_RTT(1),
  GSLB_REQUEST_SUCCESS(1000), GSLB_TCP_ERR_OTHER(1199),
  CONN_SUCCESS(2000), CONN_TCP_READ_TIMEOUT(2105), CONN_TCP_CONNRESET(2109), CONN_TCP_BROKEN_PIPE(2110),
  CONN_TCP_ERR_OTHER(2199), CONN_XMPP_ERR(2300), CONN_BOSH_UNKNOWNHOST(2400), CONN_BOSH_ERR(2499),
  BIND_SUCCESS(3000), BIND_TCP_READ_TIMEOUT(3105), BIND_TCP_CONNRESET(3109), BIND_TCP_BROKEN_PIPE(3110),
  BIND_TCP_ERR(3199), BIND_XMPP_ERR(3300), BIND_BOSH_ITEM_NOT_FOUND(3400), BIND_BOSH_ERR(3499),
  CHANNEL_TCP_READTIMEOUT(4105), CHANNEL_TCP_CONNRESET(4109), CHANNEL_TCP_BROKEN_PIPE(4110),
  CHANNEL_TCP_ERR(4199), CHANNEL_XMPPEXCEPTION(4300), CHANNEL_BOSH_ITEMNOTFIND(4400),
  CHANNEL_BOSH_EXCEPTION(4499),
  CHANNEL_ONLINE_RATE(5000), CHANNEL_STATS_COUNTER(5001);

  private final int value;

  ChannelStatsType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The type of that value; null for none. */
  public static ChannelStatsType findByValue(int value) {
    for (ChannelStatsType type : values()) if (type.value == value) return type;
    return null;
  }
}
