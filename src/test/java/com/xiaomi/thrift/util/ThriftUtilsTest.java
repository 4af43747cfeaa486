package com.xiaomi.thrift.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiaomi.push.thrift.b_2;
import com.xiaomi.push.thrift.c_2;
import org.apache.thrift.TException;
import org.junit.Test;

public class ThriftUtilsTest {

  @Test
  public void aStructRoundTrips() throws Exception {
    c_2 stats = new c_2();
    stats.events.add(new b_2().a((byte) 5).a(3000).b(120).b("push.example").c(0).c("note").d("WIFI"));
    stats.events.add(new b_2().a(2199));

    c_2 read = new c_2();
    ThriftUtils.deserialize(read, ThriftUtils.serialize(stats));
    assertEquals(0, read.compareTo(stats));
    assertEquals("push.example", read.events.get(0).getFieldValue(b_2.F.host));
    assertNull(read.events.get(1).getFieldValue(b_2.F.host));

    assertNull(ThriftUtils.serialize((c_2) null));
  }

  @Test(expected = TException.class)
  public void noBytesAreRefused() throws Exception {
    ThriftUtils.deserialize(new c_2(), null);
  }
}
