/*
 * Stand-in for the push client's PushClientsManager (ak in its obfuscated copy): ClientLoginInfo
 * (b_2), the login of one app channel, which tells its listeners (b_2.a_2) each change of its
 * ClientStatus (c_2).
 */
package com.xiaomi.push.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ak {
  public enum c_2 { unbind, binding, binded }

  public static class b_2 {
    public final int chid;
    private c_2 status = c_2.unbind;
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();

    public b_2(int chid) {
      this.chid = chid;
    }

    public void a(a_2 listener) {
      listeners.add(listener);
    }

    public void b(a_2 listener) {
      listeners.remove(listener);
    }

    /** Sets the status and tells the listeners the change with its reason code. */
    public void a(c_2 to, int code) {
      c_2 from = status;
      status = to;
      for (a_2 listener : listeners) listener.a(from, to, code);
    }

    public interface a_2 {
      void a(c_2 from, c_2 to, int code);
    }
  }
}
