/*
 * Stand-in for the push client's ServiceConfig (at in its obfuscated copy): keeps the listeners
 * (a_2) that the server's config messages are for. No server sends one here.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.protobuf.b_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class at {
  private static final at instance = new at();
  private final List<a_2> listeners = new CopyOnWriteArrayList<>();

  public static at a() {
    return instance;
  }

  public void a(a_2 listener) {
    listeners.add(listener);
  }

  public abstract static class a_2 {
    public abstract void a(b_2.b_3 message);
  }
}
