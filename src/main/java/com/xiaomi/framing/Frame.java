package com.xiaomi.framing;

/**
 * One frame of the slim channel: its type and its body. On the stream it is an 8-byte header (magic,
 * type, body length), the body, and the Adler32 of header and body.
 */
public class Frame {
    public static final short CONN = 1, DATA = 2, XML = 3, CLOSE = 4;

    static final short MAGIC = 0x5846; // "XF"
    static final int HEADER_SIZE = 8;
    static final int MAX_BODY = 32768;

    public final short type;
    public final byte[] body;

    public Frame(short type, byte[] body) {
        this.type = type;
        this.body = body;
    }
}
