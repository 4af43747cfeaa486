/*
 * Drives StatsHandler's connection and bind reporting and reads back what it queued through
 * StatsHelper.getStatsBytes, deserialized into a StatsEvents thrift structure. Each getStatsBytes
 * call hands back the queued events and empties the queue, so sent() returns only events added
 * since the last read. Setup reads once, so each test starts with nothing queued.
 */
package com.xiaomi.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.PushClientsManager;
import com.xiaomi.push.thrift.ChannelStatsType;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;
import com.xiaomi.smack.Connection;
import com.xiaomi.thrift.util.ThriftUtils;
import java.io.IOException;
import java.net.SocketTimeoutException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelStatsTest {
  /**
   * Robolectric creates and starts the service so StatsHandler can be initialised with it.
   */
  private final XMPushService service = Robolectric.setupService(XMPushService.class);
  private final Connection connection = new Connection("push.example");

  @Before
  public void openTheStatsWindow() {
    StatsHandler.getInstance().init(service);
    // Window 60 lets events be queued; the first test later sets 0 to turn queuing off.
    StatsHandler.getInstance().setWindow(60);
    // Discards anything already queued before the test starts.
    StatsHelper.getStatsBytes();
  }

  private static StatsEvent[] sent() throws Exception {
    StatsEvents stats = new StatsEvents();
    ThriftUtils.deserialize(stats, StatsHelper.getStatsBytes());
    return stats.events.toArray(new StatsEvent[0]);
  }

  private static void assertEvent(ChannelStatsType type, String annotation, StatsEvent event) {
    // The type field holds the enum's integer value.
    assertEquals(type.getValue(), event.getFieldValue(StatsEvent.F.type));
    assertEquals("push.example", event.getFieldValue(StatsEvent.F.host));
    assertEquals(annotation, event.getFieldValue(StatsEvent.F.annotation));
  }

  @Test
  public void aConnectionFailureIsSentWithItsTypeHostAndError() throws Exception {
    StatsHandler.getContext().reconnectionFailed(connection, new IOException("refused"));
    StatsEvent[] events = sent();
    assertEquals(1, events.length);
    // A plain IOException is typed CONN_TCP_ERR_OTHER, with an annotation made of the class name,
    // a colon and the message.
    assertEvent(ChannelStatsType.CONN_TCP_ERR_OTHER, "IOException:refused", events[0]);

    StatsHandler.getContext().reconnectionFailed(connection, new SocketTimeoutException("connect timed out"));
    // A SocketTimeoutException maps to CONN_TCP_READ_TIMEOUT and carries no annotation.
    assertEvent(ChannelStatsType.CONN_TCP_READ_TIMEOUT, null, sent()[0]);

    StatsHandler.getInstance().setWindow(0);
    StatsHandler.getContext().reconnectionFailed(connection, new IOException("refused"));
    // With the window at 0 the failure is not queued, and getStatsBytes returns null.
    assertNull(StatsHelper.getStatsBytes());
  }

  @Test
  public void aBindIsSentWithItsTimeOrItsFailure() throws Exception {
    StatsHandler.getContext().connectionStarted(connection);
    PushClientsManager.ClientLoginInfo login = new PushClientsManager.ClientLoginInfo(5);
    login.setStatus(PushClientsManager.ClientStatus.binding, 0);
    // trackBind follows the login's status changes: binding then binded yields one BIND_SUCCESS
    // whose value, the bind time, is non-negative, and the later unbind adds nothing.
    StatsHelper.trackBind(service, login);
    login.setStatus(PushClientsManager.ClientStatus.binded, 0);
    login.setStatus(PushClientsManager.ClientStatus.unbind, 3);
    StatsEvent[] events = sent();
    assertEquals(1, events.length);
    assertEvent(ChannelStatsType.BIND_SUCCESS, null, events[0]);
    assertTrue((Integer) events[0].getFieldValue(StatsEvent.F.value) >= 0);

    // Closing with a read timeout queues CHANNEL_TCP_READTIMEOUT; a new bind that goes straight to
    // unbind with reason 7 follows as BIND_TCP_READ_TIMEOUT, with 7 as its subvalue.
    StatsHandler.getContext().connectionClosed(connection, 2, new SocketTimeoutException("read timed out"));
    PushClientsManager.ClientLoginInfo retry = new PushClientsManager.ClientLoginInfo(5);
    StatsHelper.trackBind(service, retry);
    retry.setStatus(PushClientsManager.ClientStatus.unbind, 7);
    events = sent();
    assertEquals(2, events.length);
    assertEvent(ChannelStatsType.CHANNEL_TCP_READTIMEOUT, null, events[0]);
    assertEvent(ChannelStatsType.BIND_TCP_READ_TIMEOUT, null, events[1]);
    assertEquals(7, events[1].getFieldValue(StatsEvent.F.subvalue));
  }
}
