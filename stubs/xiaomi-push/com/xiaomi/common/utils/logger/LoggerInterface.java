/*
 * Stand-in for the push client's LoggerInterface: where its log lines go.
 */
package com.xiaomi.common.utils.logger;

public interface LoggerInterface {
  void log(String content);

  void log(String content, Throwable error);

  void setTag(String tag);
}
