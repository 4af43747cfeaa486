package com.xiaomi.push.protobuf;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.util.Collections;
import java.util.List;

public final class PushProtos {

    public static final class PushMessage extends MessageMicro {

        /**
         * Each field is paired with a has-flag, so an explicit 0 or false can be told apart from a
         * field that was never set.
         */
        private boolean hasId;
        private int id = 0;

        private boolean hasNeedAck;
        private boolean needAck = false;

        private boolean hasTime;
        private int time = 0;

        private boolean hasFlag;
        private boolean flag = false;

        /**
         * Starts as the shared immutable empty list, so it must be replaced with a mutable list
         * before anything is added.
         */
        private List<String> aliases = Collections.emptyList();

        /**
         * -1 marks the serialized size as not yet computed.
         */
        private int cachedSize = -1;

        static {
            fixHelper.fixfunc(new int[]{5063, 5064, 5065, 5066, 5067, 5068, 5069, 5070, 5071, 5072, 5073, 5074, 5075,
                    5076, 5077, 5078, 5079, 5080, 5081, 5082});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        @Override
        public native int a();

        @Override
        public native MessageMicro a(CodedInputStreamMicro input);

        public native PushMessage a(int value);

        public native PushMessage a(String value);

        public native PushMessage a(boolean value);

        @Override
        public native void a(CodedOutputStreamMicro output);

        @Override
        public native int b();

        public native PushMessage b(int value);

        public native PushMessage b(CodedInputStreamMicro input);

        public native PushMessage b(boolean value);

        public native int d();

        public native boolean e();

        public native boolean f();

        public native boolean g();

        public native int h();

        public native boolean i();

        public native boolean j();

        public native boolean k();

        public native List<String> l();

        public native int m();

        /**
         * Parses the whole array into a new message. The inherited parse returns the base
         * MessageMicro type, hence the cast.
         */
        public static PushMessage parseFrom(byte[] data) {
            return (PushMessage) new PushMessage().a(data);
        }

        /**
         * Reads from the stream into a new message, so no state carries over from earlier parses.
         */
        public static PushMessage parseFrom(CodedInputStreamMicro input) {
            return new PushMessage().b(input);
        }
    }
}
