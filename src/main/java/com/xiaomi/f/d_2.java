package com.xiaomi.f;

import a.does.not.Exists0;

import android.os.Build;

import com.xiaomi.smack.l;

import java.net.UnknownHostException;

final class d_2
{
  /**
   * Throws NullPointerException for a null exception; the callers in h catch it and report
   * nothing.
   */
  private static void k(Exception exception)
  {
    if (exception == null) {
      throw new NullPointerException();
    }
  }
  
  static a_2 l(Exception exception)
  {
    Throwable error = exception;
    k(exception);
    // An l that wraps another exception is classified by the wrapped one.
    if ((exception instanceof l) && (((l)exception).Wm() != null)) {
      error = ((l)exception).Wm();
    }
    a_2 result = new a_2();
    String message = error.getMessage();
    // Prefers the cause's message and falls back to the error's own.
    String detail = error.getCause() != null ? error.getCause().getMessage() : message;
    String description = error.getClass().getSimpleName() + ":" + detail;
    int code = com.xiaomi.smack.c_2.n(error);
    if (code != 0) {
      // The nonzero code is an offset from i's value; with base B, code 5 looks up the entry for B
      // + 5.
      result.a = com.xiaomi.push.thrift.a_2.a(code + com.xiaomi.push.thrift.a_2.i.a());
    }
    // Code 0 or an offset with no matching entry falls back to q.
    if (result.a == null) {
      result.a = com.xiaomi.push.thrift.a_2.q;
    }
    // Only the catch-all q carries the class name and message.
    if (result.a == com.xiaomi.push.thrift.a_2.q) {
      result.b = description;
    }
    return result;
  }
  
  static a_2 m(Exception exception)
  {
    Throwable error = exception;
    k(exception);
    if ((exception instanceof l) && (((l)exception).Wm() != null)) {
      error = ((l)exception).Wm();
    }
    a_2 result = new a_2();
    String message = error.getMessage();
    String detail = error.getCause() != null ? error.getCause().getMessage() : message;
    int code = com.xiaomi.smack.c_2.n(error);
    String description = error.getClass().getSimpleName() + ":" + detail;
    if (code != 0)
    {
      // Offsets from s here, so the same code maps to a different entry than in l.
      result.a = com.xiaomi.push.thrift.a_2.a(code + com.xiaomi.push.thrift.a_2.s.a());
      if (result.a == com.xiaomi.push.thrift.a_2.D)
      {
        // D is narrowed to C when the cause is an unknown host.
        Throwable cause = error.getCause();
        if ((cause != null) && ((cause instanceof UnknownHostException))) {
          result.a = com.xiaomi.push.thrift.a_2.C;
        }
      }
    }
    else
    {
      result.a = com.xiaomi.push.thrift.a_2.B;
    }
    // The unspecific results A, B and D carry the description.
    if ((result.a == com.xiaomi.push.thrift.a_2.A) || (result.a == com.xiaomi.push.thrift.a_2.B) || (result.a == com.xiaomi.push.thrift.a_2.D)) {
      result.b = description;
    }
    return result;
  }
  
  static a_2 n(Exception exception)
  {
    Throwable error = exception;
    k(exception);
    if ((exception instanceof l) && (((l)exception).Wm() != null)) {
      error = ((l)exception).Wm();
    }
    a_2 result = new a_2();
    String message = error.getMessage();
    if (error.getCause() != null) {
      message = error.getCause().getMessage();
    }
    int code = com.xiaomi.smack.c_2.n(error);
    String description = error.getClass().getSimpleName() + ":" + message;
    // Known codes map to fixed entries rather than by offset.
    switch (code)
    {
    case 105: 
      result.a = com.xiaomi.push.thrift.a_2.I;
      break;
    case 109: 
      result.a = com.xiaomi.push.thrift.a_2.J;
      break;
    case 110: 
      result.a = com.xiaomi.push.thrift.a_2.K;
      break;
    case 199: 
      result.a = com.xiaomi.push.thrift.a_2.L;
      break;
    case 499: 
      result.a = com.xiaomi.push.thrift.a_2.O;
      // 499 is narrowed to N only when the message reports item-not-found.
      if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
        result.a = com.xiaomi.push.thrift.a_2.N;
      }
      break;
    default: 
      result.a = com.xiaomi.push.thrift.a_2.M;
      break;
    }
    // L, M and O are unspecific, so they carry the description.
    if ((result.a == com.xiaomi.push.thrift.a_2.L) || (result.a == com.xiaomi.push.thrift.a_2.M) || (result.a == com.xiaomi.push.thrift.a_2.O)) {
      result.b = description;
    }
    return result;
  }
  
  static a_2 o(Exception exception)
  {
    Throwable error = exception;
    k(exception);
    if ((exception instanceof l) && (((l)exception).Wm() != null)) {
      error = ((l)exception).Wm();
    }
    a_2 result = new a_2();
    // Unlike n, this uses the error's own message and never the cause's.
    String message = error.getMessage();
    int code = com.xiaomi.smack.c_2.n(error);
    String description = error.getClass().getSimpleName() + ":" + message;
    switch (code)
    {
    case 105: 
      result.a = com.xiaomi.push.thrift.a_2.U;
      break;
    case 109: 
      result.a = com.xiaomi.push.thrift.a_2.V;
      break;
    case 110: 
      result.a = com.xiaomi.push.thrift.a_2.W;
      break;
    case 199: 
      result.a = com.xiaomi.push.thrift.a_2.X;
      break;
    // As in n, 499 becomes Z instead of aa only on item-not-found.
    case 499: 
      result.a = com.xiaomi.push.thrift.a_2.aa;
      if (message.startsWith("Terminal binding condition encountered: item-not-found")) {
        result.a = com.xiaomi.push.thrift.a_2.Z;
      }
      break;
    default: 
      result.a = com.xiaomi.push.thrift.a_2.Y;
      break;
    }
    if ((result.a == com.xiaomi.push.thrift.a_2.X) || (result.a == com.xiaomi.push.thrift.a_2.Y) || (result.a == com.xiaomi.push.thrift.a_2.aa)) {
      result.b = description;
    }
    return result;
  }
  
  /**
   * Classified entry, plus a text description that is set only for unspecific entries.
   */
  static class a_2
  {
    com.xiaomi.push.thrift.a_2 a;
    String b;
    
    a_2()
    {
      // Never true; only keeps a reference to Exists0
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }
  }
}
