/*
 * Stand-in for the push client's channel messages (com.xiaomi.push.protobuf.ChannelMessage):
 * PushServiceConfigMsg, the service config message, of which the channel stats read the stats
 * window.
 */
package com.xiaomi.push.protobuf;

public class ChannelMessage {
  public static class PushServiceConfigMsg {
    /** Seconds for which the channel stats are collected; 0 turns them off. */
    public int statsWindow;
  }
}
