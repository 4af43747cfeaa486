/*
 * Stand-in for protobuf-micro's MessageMicro, the base of the MiPush SDK's generated messages
 * (PushProtos, PushProtos2): a message sizes, reads and writes itself; this base parses a byte
 * array and serializes to one.
 */
package com.google.protobuf.micro;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

public abstract class MessageMicro {

    public abstract int getCachedSize();

    public abstract int getSerializedSize();

    public abstract MessageMicro mergeFrom(CodedInputStreamMicro input);

    public abstract void writeTo(CodedOutputStreamMicro output);

    public MessageMicro mergeFrom(byte[] data) {
        return mergeFrom(new CodedInputStreamMicro(CodedInputStream.newInstance(data)));
    }

    public byte[] toByteArray() {
        byte[] data = new byte[getSerializedSize()];
        writeTo(new CodedOutputStreamMicro(CodedOutputStream.newInstance(data)));
        return data;
    }
}
