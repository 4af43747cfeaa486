package com.xiaomi.framing;

import com.xiaomi.smack.Connection;
import com.xiaomi.smack.packet.ParsedPacket;

/**
 * The slim connection as its reader sees it: the frames and XML packets read are handed to it, and
 * close(code, error) ends it: code 0 when the server closed, 1 when reading failed.
 */
public abstract class FrameListener extends Connection {
    FrameReader reader;

    protected FrameListener(String host) {
        super(host);
    }

    protected abstract void dispatch(Frame frame);

    protected abstract void dispatch(ParsedPacket packet);

    protected abstract void close(int code, Exception error);
}
