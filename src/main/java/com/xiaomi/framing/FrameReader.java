package com.xiaomi.framing;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.Adler32;

/*package*/class FrameReader {

    private InputStream input;
    /**
     * Volatile so a change made on one thread is visible to other threads without locking.
     */
    private volatile boolean running;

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
        // Buffered so that small reads, such as the 4-byte header, do not each go to the
        // underlying stream.
        input = new BufferedInputStream(in);

        this.listener = listener;

        xmlParser = new XmlPacketParser();
    }

    native void start();

    native void stop();

    native Frame readPacket();

    private native ByteBuffer readHeader();

    private native void readInto(ByteBuffer buffer, int length);

    private native void parseFrame();
}
