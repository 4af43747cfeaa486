/*
 * Stand-in for the push client's PushClientsManager: ClientLoginInfo, the login of one app channel,
 * which tells its ClientStatusListeners each change of its ClientStatus.
 */
package com.xiaomi.push.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushClientsManager {
  public enum ClientStatus { unbind, binding, binded }

  public static class ClientLoginInfo {
    public final int chid;
    private ClientStatus status = ClientStatus.unbind;
    private final List<ClientStatusListener> listeners = new CopyOnWriteArrayList<>();

    public ClientLoginInfo(int chid) {
      this.chid = chid;
    }

    public void addClientStatusListener(ClientStatusListener listener) {
      listeners.add(listener);
    }

    public void removeClientStatusListener(ClientStatusListener listener) {
      listeners.remove(listener);
    }

    /** Sets the status and tells the listeners the change with its reason code. */
    public void setStatus(ClientStatus to, int code) {
      ClientStatus from = status;
      status = to;
      for (ClientStatusListener listener : listeners) listener.onChange(from, to, code);
    }

    public interface ClientStatusListener {
      void onChange(ClientStatus from, ClientStatus to, int code);
    }
  }
}
