/*
 * Stand-in for the push client's ServiceConfig: keeps the listeners that the server's config
 * messages are for. No server sends one here.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.protobuf.ChannelMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceConfig {
  private static final ServiceConfig instance = new ServiceConfig();
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public static ServiceConfig getInstance() {
    return instance;
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public abstract static class Listener {
    public abstract void onConfigMsgChanged(ChannelMessage.PushServiceConfigMsg message);
  }
}
