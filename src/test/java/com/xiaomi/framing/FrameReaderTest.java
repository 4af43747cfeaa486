/*
 * Round-trips frames through FrameWriter and FrameReader: written builds a stream in memory, and
 * read replays it through a ReceiveThread run on the test thread. Listener records every
 * dispatched frame, parsed packet and close code. The tests check that frames come back intact,
 * that XML frames are parsed into packets, and that a flipped body byte or a declared length of
 * 32769 stops reading with an error.
 */
package com.xiaomi.framing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.smack.packet.ParsedPacket;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameReaderTest {

  /**
   * Records dispatched frames and packets, and on close the code and its exception, in the order
   * they arrive.
   */
  static class Listener extends FrameListener {
    final List<Object> got = new ArrayList<>();
    Exception error;

    Listener() {
      super("push.example");
    }

    @Override protected void dispatch(Frame frame) { got.add(frame); }
    @Override protected void dispatch(ParsedPacket packet) { got.add(packet); }
    @Override protected void close(int code, Exception error) { got.add(code); this.error = error; }
  }

  private static Listener read(byte[] stream) {
    Listener listener = new Listener();
    // The reader is attached to the listener before the receive loop starts.
    listener.reader = new FrameReader(new ByteArrayInputStream(stream), listener);
    // run() rather than start(), so reading happens synchronously and returns once the stream ends
    // or fails.
    new ReceiveThread(listener, "slim reader").run();
    return listener;
  }

  private static byte[] written(byte[] body) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    FrameWriter writer = new FrameWriter(out, null);
    // start() writes the connection frame that the reader dispatches first, and stop() ends the
    // stream.
    writer.start();
    // writePacket returns the bytes written: an 8-byte header, the body and 4 trailing bytes,
    // which makes 5012 for the 5000-byte body.
    assertEquals(8 + body.length + 4, writer.writePacket(new Frame(Frame.DATA, body)));
    writer.writePacket(new Frame(Frame.XML, "<message xmlns='jabber:client' id='7' to='a@b'><body>hi</body></message>".getBytes("UTF-8")));
    writer.stop();
    return out.toByteArray();
  }

  @Test
  public void framesWrittenAreReadBackWholeAndHandedToTheListener() throws Exception {
    byte[] body = new byte[5000];
    // A non-zero last byte makes a truncated or zero-padded body fail the comparison.
    body[4999] = 42;
    Listener listener = read(written(body));

    // CONN frame, DATA frame, parsed XML message, then close code 0 once the stream ends.
    assertEquals(4, listener.got.size());
    assertEquals(Frame.CONN, ((Frame) listener.got.get(0)).type);
    assertArrayEquals(body, ((Frame) listener.got.get(1)).body);
    ParsedPacket packet = (ParsedPacket) listener.got.get(2);
    assertEquals("message", packet.name);
    assertEquals("7", packet.attributes.get("id"));
    assertEquals(0, listener.got.get(3));
  }

  @Test
  public void aCorruptedOrOversizedFrameIsRefused() throws Exception {
    byte[] stream = written(new byte[] {1, 2, 3});
    stream[14 + 8] ^= 1; // the DATA frame's first body byte: after the CONN frame (14 bytes) and its header
    Listener listener = read(stream);
    assertEquals(2, listener.got.size());
    // The corrupted DATA frame is not dispatched; close follows with code 1 and a checksum error.
    assertEquals(1, listener.got.get(1));
    assertTrue(listener.error.getMessage(), listener.error.getMessage().contains("checksum"));

    // A bare header of magic, DATA type and length 32769 with no body; the error message names the
    // refused length.
    byte[] oversized = ByteBuffer.allocate(8).putShort(Frame.MAGIC).putShort(Frame.DATA).putInt(32769).array();
    assertTrue(read(oversized).error.getMessage().contains("32769"));
  }
}
