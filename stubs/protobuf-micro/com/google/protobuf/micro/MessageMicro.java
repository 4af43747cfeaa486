/*
 * Stand-in for protobuf-micro's MessageMicro, the base of the MiPush SDK's generated messages.
 * The SDK's two message files spell its methods two ways: PushProtos obfuscated (a() cached size,
 * b() serialized size, a(in)/a(out)/a(bytes) merge and write), PushProtos2 plain (mergeFrom,
 * writeTo). A message overrides one spelling; the other hands on to it.
 */
package com.google.protobuf.micro;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

public abstract class MessageMicro {

    public abstract int a();

    public abstract int b();

    public MessageMicro a(CodedInputStreamMicro input) {
        return mergeFrom(input);
    }

    public MessageMicro mergeFrom(CodedInputStreamMicro input) {
        return a(input);
    }

    public void a(CodedOutputStreamMicro output) {
        writeTo(output);
    }

    public void writeTo(CodedOutputStreamMicro output) {
        a(output);
    }

    public MessageMicro a(byte[] data) {
        return mergeFrom(data);
    }

    public MessageMicro mergeFrom(byte[] data) {
        return mergeFrom(new CodedInputStreamMicro(CodedInputStream.newInstance(data)));
    }

    public byte[] toByteArray() {
        byte[] data = new byte[b()];
        writeTo(new CodedOutputStreamMicro(CodedOutputStream.newInstance(data)));
        return data;
    }
}
