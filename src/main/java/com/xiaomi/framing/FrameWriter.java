/*
 * Writes frames as a header (magic, type, body length), then the body, then an Adler-32 of both,
 * and flushes after each frame. start() first sends a CONN frame with the local time zone, and
 * stop() sends an empty CLOSE frame.
 */
package com.xiaomi.framing;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.smack.Connection;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.TimeZone;
import java.util.zip.Adler32;

public class FrameWriter {
    private int timeZoneOffset;
    private int daylightSaving;

    private OutputStream output;
    private Connection connection;

    ByteBuffer writeBuffer = ByteBuffer.allocate(2048);
    private ByteBuffer headerBuffer = ByteBuffer.allocate(4);

    private Adler32 checksum = new Adler32();

    static {
        // registers the native method bodies with the hotfix loader
        fixHelper.fixfunc(new int[]{4211, 4212, 4213});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    FrameWriter(OutputStream out, Connection connection) {
        output = new BufferedOutputStream(out);

        this.connection = connection;

        TimeZone timeZone = TimeZone.getDefault();
        // Integer division truncates toward zero, so +5:30 gives 5 and -3:30 gives -3, which the
        // byte cast sends as 0xFD.
        timeZoneOffset = (timeZone.getRawOffset() / (60 * 60 * 1000));
        daylightSaving = timeZone.useDaylightTime() ? 1 : 0;
    }

    /** The CONN handshake: the time zone's hour offset and whether it uses daylight time. */
    public void start() throws IOException {
        writePacket(new Frame(Frame.CONN, new byte[]{(byte) timeZoneOffset, (byte) daylightSaving}));
    }

    public void stop() throws IOException {
        writePacket(new Frame(Frame.CLOSE, new byte[0]));
    }

    /** Writes and flushes the frame with its header and checksum; returns the bytes written. */
    public int writePacket(Frame frame) throws IOException {
        // writeBuffer, headerBuffer and checksum are reused, so calls must not overlap.
        int size = Frame.HEADER_SIZE + frame.body.length;
        // The buffer is grown only when too small, so it keeps the largest size written so far.
        if (writeBuffer.capacity() < size) {
            writeBuffer = ByteBuffer.allocate(size);
        }
        writeBuffer.clear();
        writeBuffer.putShort(Frame.MAGIC).putShort(frame.type).putInt(frame.body.length).put(frame.body);
        checksum.reset();
        // The checksum covers header and body only and is sent after them as a separate big-endian
        // int.
        checksum.update(writeBuffer.array(), 0, size);
        headerBuffer.clear();
        headerBuffer.putInt((int) checksum.getValue());
        output.write(writeBuffer.array(), 0, size);
        output.write(headerBuffer.array(), 0, 4);
        output.flush();
        // The count includes the trailing checksum, so the CONN frame returns the header size plus
        // 6.
        return size + 4;
    }
}
