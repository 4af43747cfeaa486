/*
 * Stand-in for protobuf-micro's CodedOutputStreamMicro: writes and sizes the wire format through
 * protobuf-java's CodedOutputStream. The SDK's messages declare no IOException, so a write error
 * comes out as an UncheckedIOException.
 */
package com.google.protobuf.micro;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class CodedOutputStreamMicro {

    private interface Write {
        void run() throws IOException;
    }

    private final CodedOutputStream out;

    CodedOutputStreamMicro(CodedOutputStream out) {
        this.out = out;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeInt32(int field, int value) {
        write(() -> out.writeInt32(field, value));
    }

    public void writeInt64(int field, long value) {
        write(() -> out.writeInt64(field, value));
    }

    public void writeBool(int field, boolean value) {
        write(() -> out.writeBool(field, value));
    }

    public void writeString(int field, String value) {
        write(() -> out.writeString(field, value));
    }

    public void writeBytes(int field, ByteStringMicro value) {
        write(() -> out.writeBytes(field, value.bytes));
    }

    /** Writes the message after its length, its cached size. */
    public void writeMessage(int field, MessageMicro value) {
        write(() -> {
            out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            out.writeUInt32NoTag(value.getCachedSize());
        });
        value.writeTo(this);
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeBytesSize(int field, ByteStringMicro value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    /** Computes the message's size afresh, which writeMessage then reads back as its cached size. */
    public static int computeMessageSize(int field, MessageMicro value) {
        int size = value.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
