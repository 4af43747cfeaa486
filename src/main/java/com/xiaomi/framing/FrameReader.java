/*
 * Reads checksummed frames from a stream and passes them to a FrameListener. Each frame is a
 * header (magic, type and body length at byte offsets 0, 2 and 4, big-endian), then the body, then
 * a 4-byte Adler-32 of header plus body. start() calls parseFrame() in a loop until stopped.
 * readHeader() and readInto() fill the reused readBuffer, and readPacket() checks the checksum.
 */
package com.xiaomi.framing;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.Adler32;

/*package*/class FrameReader {

    private InputStream input;
    /**
     * Volatile so that a stop() from another thread is seen, but only between frames, since the
     * loop blocks inside read.
     */
    private volatile boolean stopped;

    private XmlPacketParser xmlParser;

    private FrameListener listener;

    private ByteBuffer readBuffer = ByteBuffer.allocate(2048);
    private ByteBuffer headerBuffer = ByteBuffer.allocate(4);

    private Adler32 checksum = new Adler32();

    static {
        // registers the native method bodies with the hotfix loader
        fixHelper.fixfunc(new int[]{4177, 4178, 4179, 4180, 4181, 4182});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    FrameReader(InputStream in, FrameListener listener) {
        input = new BufferedInputStream(in);

        this.listener = listener;

        xmlParser = new XmlPacketParser();
    }

    /** Hands each frame read to the listener until stop() or the server's CLOSE. */
    void start() throws Exception {
        // Clears the flag here, so a stop() made before start() has no effect.
        stopped = false;
        while (!stopped) {
            parseFrame();
        }
    }

    void stop() {
        stopped = true;
    }

    /** The next frame, its checksum checked. */
    Frame readPacket() throws IOException {
        ByteBuffer frame = readHeader();
        // readHeader left the position at the end of the header, so the body goes straight after
        // it and the position ends at header plus body.
        readInto(frame, frame.getInt(4));
        checksum.reset();
        checksum.update(frame.array(), 0, frame.position());
        headerBuffer.clear();
        readInto(headerBuffer, 4);
        // Adler32 gives a 32-bit value inside a long. The cast keeps those bits, so 0xFFFFFFFF
        // becomes -1 and matches the int read back.
        if (headerBuffer.getInt(0) != (int) checksum.getValue()) {
            throw new IOException("frame checksum mismatch");
        }
        return new Frame(frame.getShort(2), Arrays.copyOfRange(frame.array(), Frame.HEADER_SIZE, frame.position()));
    }

    /** Reads and checks the header into readBuffer, grown to hold the body that follows. */
    private ByteBuffer readHeader() throws IOException {
        readBuffer.clear();
        readInto(readBuffer, Frame.HEADER_SIZE);
        int length = readBuffer.getInt(4);
        // The length is checked before any allocation, so a corrupt length cannot set the buffer
        // size.
        if (readBuffer.getShort(0) != Frame.MAGIC || length < 0 || length > Frame.MAX_BODY) {
            throw new IOException("bad frame header, body length " + length);
        }
        if (readBuffer.capacity() < Frame.HEADER_SIZE + length) {
            // The header is copied into the new buffer, which leaves its position at the end of
            // the header for the body read.
            readBuffer = ByteBuffer.allocate(Frame.HEADER_SIZE + length).put(readBuffer.array(), 0, Frame.HEADER_SIZE);
        }
        return readBuffer;
    }

    private void readInto(ByteBuffer buffer, int length) throws IOException {
        // Reading straight into the backing array bypasses the buffer, so the position is moved by
        // hand. The buffer must have room for position plus length.
        for (int end = buffer.position() + length; buffer.position() < end; ) {
            int read = input.read(buffer.array(), buffer.position(), end - buffer.position());
            if (read < 0) {
                throw new EOFException();
            }
            buffer.position(buffer.position() + read);
        }
    }

    private void parseFrame() throws Exception {
        Frame frame = readPacket();
        if (frame.type == Frame.CLOSE) {
            stop();
            listener.close(0, null);
        } else if (frame.type == Frame.XML) {
            // Passes the listener as the connection the parser is given.
            listener.dispatch(xmlParser.parsePacket(frame.body, listener));
        } else {
            listener.dispatch(frame);
        }
    }
}
