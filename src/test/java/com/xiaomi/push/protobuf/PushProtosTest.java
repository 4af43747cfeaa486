/*
 * Checks the micro protobuf message classes through reflection: every fluent setter is filled with
 * a distinct sample value, the message is serialized and parsed back, and the read text of all
 * getters and has-flags must match before and after. Further tests pin has-flags for explicit
 * defaults, clear(), skipping of unknown fields and failure on cut input. The counter n, shared by
 * every sample call, keeps each generated value distinct within a test.
 */
package com.xiaomi.push.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import com.xiaomi.push.protobuf.PushProtos2.AppInfo;
import com.xiaomi.push.protobuf.PushProtos2.EventMessage;
import com.xiaomi.push.protobuf.PushProtos2.ExtendedMessage;
import com.xiaomi.push.protobuf.PushProtos2.HeaderInfo;
import com.xiaomi.push.protobuf.PushProtos2.StatusMessage;
import java.io.ByteArrayOutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushProtosTest {

  /**
   * Incremented by each sample call; it starts at zero in each test because JUnit makes a new
   * instance per test.
   */
  private int n;

  /** A value unlike the field's default and unlike every earlier one. */
  private Object sample(Class<?> type) {
    n++;
    // Negative ints such as -300 encode as multi-byte varints, so sign handling is exercised.
    if (type == int.class) return -300 * n;
    // Values past the int range, 10000000000 when n is 1, catch longs being truncated to 32 bits.
    if (type == long.class) return 10_000_000_000L * n;
    // true differs from a boolean's default, and the round-trip check rejects any getter reading
    // false.
    if (type == boolean.class) return true;
    if (type == String.class) return "字段" + n;
    // The bytes include 0 and -1, so zero and high-bit bytes must survive; the first byte carries
    // n.
    if (type == ByteStringMicro.class) return ByteStringMicro.copyFrom(new byte[] {(byte) n, 0, -1});
    // Any other parameter type gets a HeaderInfo whose version is this n.
    return new HeaderInfo().setVersion(n).setEnabled(true);
  }

  /** What every getter and has-flag returns; bytes and nested messages as their bytes. */
  private static String read(MessageMicro message) throws Exception {
    StringBuilder values = new StringBuilder();
    for (Method getter : sorted(message.getClass())) {
      // Only no-argument methods are read; clear is skipped because calling it would wipe the
      // message being read.
      if (getter.getParameterCount() > 0 || Set.of("getCachedSize", "getSerializedSize", "clear", "parseFrom").contains(getter.getName())) continue;
      Object value = getter.invoke(message);
      // Nested messages and byte strings are turned into their byte contents, so two equal values
      // print the same.
      if (value instanceof MessageMicro) value = Arrays.toString(((MessageMicro) value).toByteArray());
      if (value instanceof ByteStringMicro) value = Arrays.toString(((ByteStringMicro) value).toByteArray());
      values.append(getter.getName()).append('=').append(value).append(' ');
    }
    return values.toString();
  }

  private static List<Method> sorted(Class<?> type) {
    // Sorting by signature fixes the method order, which getDeclaredMethods does not guarantee.
    return Arrays.stream(type.getDeclaredMethods()).sorted(Comparator.comparing(Method::toString)).collect(Collectors.toList());
  }

  @Test
  public void everyMessageRoundTripsThroughBytes() throws Exception {
    for (Class<?> type : List.of(PushProtos.PushMessage.class, HeaderInfo.class, PushProtos2.ConfigMessage.class,
        PushProtos2.AckMessage.class, StatusMessage.class, PushProtos2.RawPayload.class, PushProtos2.BatchMessage.class,
        EventMessage.class, PushProtos2.StringMessage.class, PushProtos2.PayloadEnvelope.class, ExtendedMessage.class,
        AppInfo.class)) {
      MessageMicro message = (MessageMicro) type.getDeclaredConstructor().newInstance();
      for (int round = 0; round < 2; round++) { // twice, so a repeated field holds two values
        for (Method setter : sorted(type)) {
          Class<?>[] params = setter.getParameterTypes();
          // A setter here is any non-static method that takes one parameter and returns its own
          // type; mergeFrom(CodedInputStreamMicro) has that shape and is excluded.
          if (setter.getReturnType() == type && params.length == 1 && params[0] != CodedInputStreamMicro.class
              && !Modifier.isStatic(setter.getModifiers())) {
            setter.invoke(message, sample(params[0]));
          }
        }
      }
      byte[] bytes = message.toByteArray();
      // Types with a static parseFrom are parsed through it, and the rest through mergeFrom on a
      // fresh instance.
      MessageMicro parsed = Arrays.stream(type.getMethods()).anyMatch(m -> m.getName().equals("parseFrom"))
          ? (MessageMicro) type.getMethod("parseFrom", byte[].class).invoke(null, (Object) bytes)
          : ((MessageMicro) type.getDeclaredConstructor().newInstance()).mergeFrom(bytes);
      // The type's simple name labels a failing comparison.
      assertEquals(type.getSimpleName(), read(message), read(parsed));
      // No has-flag may be false after parsing, so every field was set and survived.
      assertFalse(read(parsed), read(parsed).contains("=false"));
    }
  }

  @Test
  public void hasFlagsTellAnExplicitDefaultFromNoneAndClearDropsThem() {
    // Priority is set to 0 explicitly, and its has-flag still survives the round trip.
    EventMessage event = new EventMessage().setPriority(0).setToken("t");
    EventMessage parsed = (EventMessage) new EventMessage().mergeFrom(event.toByteArray());
    assertTrue(parsed.hasPriority());
    assertEquals(0, parsed.getPriority());
    // A message with nothing set encodes to zero bytes.
    assertEquals(0, new EventMessage().toByteArray().length);

    event.clear();
    assertFalse(event.hasPriority() || event.hasToken());
    // After clear, getPriority returns 1 rather than the 0 set earlier.
    assertEquals(1, event.getPriority());
    assertEquals(0, event.getCachedSize());
  }

  @Test
  public void unknownFieldsAreSkippedAndCutBytesFail() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Three different messages are joined into one buffer; parsing it as StatusMessage must skip
    // the other fields and keep only its own code.
    bytes.writeBytes(new AppInfo().setVersionName("1.0").toByteArray());
    bytes.writeBytes(new StatusMessage().setCode(7).toByteArray());
    bytes.writeBytes(new ExtendedMessage().setTimestamp(5L).setCount(9).toByteArray());
    StatusMessage parsed = StatusMessage.parseFrom(bytes.toByteArray());
    assertEquals(7, parsed.getCode());
    assertFalse(parsed.hasMessage());

    byte[] cut = new StatusMessage().setMessage("abc").toByteArray();
    // Dropping the last byte leaves the string field short, and parseFrom reports that as
    // UncheckedIOException.
    assertThrows(UncheckedIOException.class, () -> StatusMessage.parseFrom(Arrays.copyOf(cut, cut.length - 1)));
  }
}
