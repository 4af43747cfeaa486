/*
 * Stand-in for protobuf-micro's CodedInputStreamMicro: reads the wire format through protobuf-java's
 * CodedInputStream. The SDK's messages declare no IOException, so bad or cut-off bytes come out as
 * an UncheckedIOException.
 */
package com.google.protobuf.micro;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class CodedInputStreamMicro {

    private interface Read<T> {
        T next() throws IOException;
    }

    private final CodedInputStream in;

    CodedInputStreamMicro(CodedInputStream in) {
        this.in = in;
    }

    private static <T> T read(Read<T> read) {
        try {
            return read.next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 0 at the end of the input or of the message being read. */
    public int readTag() {
        return read(in::readTag);
    }

    public int readInt32() {
        return read(in::readInt32);
    }

    public long readInt64() {
        return read(in::readInt64);
    }

    public boolean readBool() {
        return read(in::readBool);
    }

    public String readString() {
        return read(in::readString);
    }

    public ByteStringMicro readBytes() {
        return new ByteStringMicro(read(in::readBytes));
    }

    /** Reads a length-delimited message into the given one. */
    public void readMessage(MessageMicro message) {
        read(() -> {
            int limit = in.pushLimit(in.readRawVarint32());
            message.mergeFrom(this);
            in.checkLastTagWas(0);
            in.popLimit(limit);
            return null;
        });
    }

    /** Skips a field of an unknown tag; false on an end-group tag. */
    public boolean skipField(int tag) {
        return read(() -> in.skipField(tag));
    }
}
