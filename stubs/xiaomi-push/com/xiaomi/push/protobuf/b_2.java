/*
 * Stand-in for the push client's channel messages (com.xiaomi.push.protobuf.b_2 in its obfuscated
 * copy): b_3, the service config message, of which the channel stats read the stats window.
 */
package com.xiaomi.push.protobuf;

public class b_2 {
  public static class b_3 {
    /** Seconds for which the channel stats are collected; 0 turns them off. */
    public int statsWindow;
  }
}
