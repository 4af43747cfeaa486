/*
 * Stand-in for the push client's PushConfig: the settings of one app's push channel, of which only
 * its package name is read.
 */
package com.xiaomi.thrift.util;

public class PushConfig {
  public String packageName;
}
