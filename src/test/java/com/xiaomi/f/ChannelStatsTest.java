package com.xiaomi.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ak;
import com.xiaomi.push.thrift.a_2;
import com.xiaomi.push.thrift.b_2;
import com.xiaomi.push.thrift.c_2;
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
  private final XMPushService service = Robolectric.setupService(XMPushService.class);
  private final Connection connection = new Connection("push.example");

  @Before
  public void openTheStatsWindow() {
    f.WB().a(service);
    f.WB().a(60);
    h.c();
  }

  private static b_2[] sent() throws Exception {
    c_2 stats = new c_2();
    ThriftUtils.deserialize(stats, h.c());
    return stats.events.toArray(new b_2[0]);
  }

  private static void assertEvent(a_2 type, String annotation, b_2 event) {
    assertEquals(type.a(), event.getFieldValue(b_2.F.type));
    assertEquals("push.example", event.getFieldValue(b_2.F.host));
    assertEquals(annotation, event.getFieldValue(b_2.F.annotation));
  }

  @Test
  public void aConnectionFailureIsSentWithItsTypeHostAndError() throws Exception {
    f.WC().a(connection, new IOException("refused"));
    b_2[] events = sent();
    assertEquals(1, events.length);
    assertEvent(a_2.A, "IOException:refused", events[0]);

    f.WC().a(connection, new SocketTimeoutException("connect timed out"));
    assertEvent(a_2.x, null, sent()[0]);

    f.WB().a(0);
    f.WC().a(connection, new IOException("refused"));
    assertNull(h.c());
  }

  @Test
  public void aBindIsSentWithItsTimeOrItsFailure() throws Exception {
    f.WC().a(connection);
    ak.b_2 login = new ak.b_2(5);
    login.a(ak.c_2.binding, 0);
    h.a(service, login);
    login.a(ak.c_2.binded, 0);
    login.a(ak.c_2.unbind, 3);
    b_2[] events = sent();
    assertEquals(1, events.length);
    assertEvent(a_2.E, null, events[0]);
    assertTrue((Integer) events[0].getFieldValue(b_2.F.value) >= 0);

    f.WC().a(connection, 2, new SocketTimeoutException("read timed out"));
    ak.b_2 retry = new ak.b_2(5);
    h.a(service, retry);
    retry.a(ak.c_2.unbind, 7);
    events = sent();
    assertEquals(2, events.length);
    assertEvent(a_2.U, null, events[0]);
    assertEvent(a_2.I, null, events[1]);
    assertEquals(7, events[1].getFieldValue(b_2.F.subvalue));
  }
}
