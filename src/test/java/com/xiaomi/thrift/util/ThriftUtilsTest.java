/*
 * Checks that ThriftUtils turns a StatsEvents list into bytes and back unchanged. It also checks
 * how null is treated on each side: a null struct serializes to null, while null bytes make
 * deserialize throw TException.
 */
package com.xiaomi.thrift.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;
import org.apache.thrift.TException;
import org.junit.Test;

public class ThriftUtilsTest {

  @Test
  public void aStructRoundTrips() throws Exception {
    StatsEvents stats = new StatsEvents();
    stats.events.add(new StatsEvent().setChid((byte) 5).setType(3000).setValue(120).setHost("push.example").setSubvalue(0).setAnnotation("note").setConnpt("WIFI"));
    stats.events.add(new StatsEvent().setType(2199));

    StatsEvents read = new StatsEvents();
    ThriftUtils.deserialize(read, ThriftUtils.serialize(stats));
    assertEquals(0, read.compareTo(stats));
    assertEquals("push.example", read.events.get(0).getFieldValue(StatsEvent.F.host));
    // The second event never set host, so after the round trip that field reads back as null
    // rather than as a value.
    assertNull(read.events.get(1).getFieldValue(StatsEvent.F.host));

    assertNull(ThriftUtils.serialize((StatsEvents) null));
  }

  @Test(expected = TException.class)
  public void noBytesAreRefused() throws Exception {
    ThriftUtils.deserialize(new StatsEvents(), null);
  }
}
