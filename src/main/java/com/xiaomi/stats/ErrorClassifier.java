package com.xiaomi.stats;

import a.does.not.Exists0;

import android.os.Build;

import com.xiaomi.push.thrift.ChannelStatsType;
import com.xiaomi.smack.ConnectionErrors;
import com.xiaomi.smack.XMPPException;

import java.net.UnknownHostException;

final class ErrorClassifier
{
  /**
   * Throws NullPointerException for a null exception; the callers in StatsHelper catch it and
   * report nothing.
   */
  private static void checkNotNull(Exception exception)
  {
    if (exception == null) {
      throw new NullPointerException();
    }
  }
  
  static Result gslbError(Exception exception)
  {
    Throwable error = exception;
    checkNotNull(exception);
    // An XMPPException that wraps another exception is classified by the wrapped one.
    if ((exception instanceof XMPPException) && (((XMPPException)exception).getWrappedThrowable() != null)) {
      error = ((XMPPException)exception).getWrappedThrowable();
    }
    Result result = new Result();
    String message = error.getMessage();
    // Prefers the cause's message and falls back to the error's own.
    String detail = error.getCause() != null ? error.getCause().getMessage() : message;
    String description = error.getClass().getSimpleName() + ":" + detail;
    int code = ConnectionErrors.codeOf(error);
    if (code != 0) {
      // The nonzero code is an offset from GSLB_REQUEST_SUCCESS's value; with base B, code 5 looks
      // up the entry for B + 5.
      result.type = ChannelStatsType.findByValue(code + ChannelStatsType.GSLB_REQUEST_SUCCESS.getValue());
    }
    // Code 0 or an offset with no matching entry falls back to GSLB_TCP_ERR_OTHER.
    if (result.type == null) {
      result.type = ChannelStatsType.GSLB_TCP_ERR_OTHER;
    }
    // Only the catch-all GSLB_TCP_ERR_OTHER carries the class name and message.
    if (result.type == ChannelStatsType.GSLB_TCP_ERR_OTHER) {
      result.annotation = description;
    }
    return result;
  }
  
  static Result connectError(Exception exception)
  {
    Throwable error = exception;
    checkNotNull(exception);
    if ((exception instanceof XMPPException) && (((XMPPException)exception).getWrappedThrowable() != null)) {
      error = ((XMPPException)exception).getWrappedThrowable();
    }
    Result result = new Result();
    String message = error.getMessage();
    String detail = error.getCause() != null ? error.getCause().getMessage() : message;
    int code = ConnectionErrors.codeOf(error);
    String description = error.getClass().getSimpleName() + ":" + detail;
    if (code != 0)
    {
      // Offsets from CONN_SUCCESS here, so the same code maps to a different entry than in
      // gslbError.
      result.type = ChannelStatsType.findByValue(code + ChannelStatsType.CONN_SUCCESS.getValue());
      if (result.type == ChannelStatsType.CONN_BOSH_ERR)
      {
        // CONN_BOSH_ERR is narrowed to CONN_BOSH_UNKNOWNHOST when the cause is an unknown host.
        Throwable cause = error.getCause();
        if ((cause != null) && ((cause instanceof UnknownHostException))) {
          result.type = ChannelStatsType.CONN_BOSH_UNKNOWNHOST;
        }
      }
    }
    else
    {
      result.type = ChannelStatsType.CONN_XMPP_ERR;
    }
    // The unspecific results CONN_TCP_ERR_OTHER, CONN_XMPP_ERR and CONN_BOSH_ERR carry the
    // description.
    if ((result.type == ChannelStatsType.CONN_TCP_ERR_OTHER) || (result.type == ChannelStatsType.CONN_XMPP_ERR) || (result.type == ChannelStatsType.CONN_BOSH_ERR)) {
      result.annotation = description;
    }
    return result;
  }
  
  static Result bindError(Exception exception)
  {
    Throwable error = exception;
    checkNotNull(exception);
    if ((exception instanceof XMPPException) && (((XMPPException)exception).getWrappedThrowable() != null)) {
      error = ((XMPPException)exception).getWrappedThrowable();
    }
    Result result = new Result();
    String message = error.getMessage();
    if (error.getCause() != null) {
      message = error.getCause().getMessage();
    }
    int code = ConnectionErrors.codeOf(error);
    String description = error.getClass().getSimpleName() + ":" + message;
    // Known codes map to fixed entries rather than by offset.
    switch (code)
    {
    case 105: 
      result.type = ChannelStatsType.BIND_TCP_READ_TIMEOUT;
      break;
    case 109: 
      result.type = ChannelStatsType.BIND_TCP_CONNRESET;
      break;
    case 110: 
      result.type = ChannelStatsType.BIND_TCP_BROKEN_PIPE;
      break;
    case 199: 
      result.type = ChannelStatsType.BIND_TCP_ERR;
      break;
    case 499: 
      result.type = ChannelStatsType.BIND_BOSH_ERR;
      // 499 is narrowed to BIND_BOSH_ITEM_NOT_FOUND only when the message reports item-not-found.
      if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
        result.type = ChannelStatsType.BIND_BOSH_ITEM_NOT_FOUND;
      }
      break;
    default: 
      result.type = ChannelStatsType.BIND_XMPP_ERR;
      break;
    }
    // BIND_TCP_ERR, BIND_XMPP_ERR and BIND_BOSH_ERR are unspecific, so they carry the
    // description.
    if ((result.type == ChannelStatsType.BIND_TCP_ERR) || (result.type == ChannelStatsType.BIND_XMPP_ERR) || (result.type == ChannelStatsType.BIND_BOSH_ERR)) {
      result.annotation = description;
    }
    return result;
  }
  
  static Result disconnectError(Exception exception)
  {
    Throwable error = exception;
    checkNotNull(exception);
    if ((exception instanceof XMPPException) && (((XMPPException)exception).getWrappedThrowable() != null)) {
      error = ((XMPPException)exception).getWrappedThrowable();
    }
    Result result = new Result();
    // Unlike bindError, this uses the error's own message and never the cause's.
    String message = error.getMessage();
    int code = ConnectionErrors.codeOf(error);
    String description = error.getClass().getSimpleName() + ":" + message;
    switch (code)
    {
    case 105: 
      result.type = ChannelStatsType.CHANNEL_TCP_READTIMEOUT;
      break;
    case 109: 
      result.type = ChannelStatsType.CHANNEL_TCP_CONNRESET;
      break;
    case 110: 
      result.type = ChannelStatsType.CHANNEL_TCP_BROKEN_PIPE;
      break;
    case 199: 
      result.type = ChannelStatsType.CHANNEL_TCP_ERR;
      break;
    // As in bindError, 499 becomes CHANNEL_BOSH_ITEMNOTFIND instead of CHANNEL_BOSH_EXCEPTION
    // only on item-not-found.
    case 499: 
      result.type = ChannelStatsType.CHANNEL_BOSH_EXCEPTION;
      if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
        result.type = ChannelStatsType.CHANNEL_BOSH_ITEMNOTFIND;
      }
      break;
    default: 
      result.type = ChannelStatsType.CHANNEL_XMPPEXCEPTION;
      break;
    }
    if ((result.type == ChannelStatsType.CHANNEL_TCP_ERR) || (result.type == ChannelStatsType.CHANNEL_XMPPEXCEPTION) || (result.type == ChannelStatsType.CHANNEL_BOSH_EXCEPTION)) {
      result.annotation = description;
    }
    return result;
  }
  
  /**
   * Classified entry, plus a text description that is set only for unspecific entries.
   */
  static class Result
  {
    ChannelStatsType type;
    String annotation;
    
    Result()
    {
      // Never true; only keeps a reference to Exists0
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }
  }
}
