/*
 * Stand-in for the push client's smack error-code helper: the code of
 * a connection error, 105 read timeout, 109 connection reset, 110 broken pipe, 199 any other I/O
 * error, 0 for the rest.
 */
package com.xiaomi.smack;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class ConnectionErrors {
  public static int codeOf(Throwable error) {
    String message = String.valueOf(error.getMessage());
    if (error instanceof SocketTimeoutException) return 105;
    if (error instanceof SocketException && message.contains("reset")) return 109;
    if (error instanceof SocketException && message.contains("pipe")) return 110;
    return error instanceof IOException ? 199 : 0;
  }
}
