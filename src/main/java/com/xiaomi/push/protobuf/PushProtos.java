package com.xiaomi.push.protobuf;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.util.ArrayList;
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
        public int a() { return cachedSize < 0 ? b() : cachedSize; }

        @Override
        public MessageMicro a(CodedInputStreamMicro input) { return b(input); }

        // wire fields 1-5: id, needAck, time, flag, aliases
        // setters: a(int) id, b(int) time, a(boolean) needAck, b(boolean) flag; a(String) adds an alias
        public PushMessage a(int value) { hasId = true; id = value; return this; }

        public PushMessage a(String value) {
            if (aliases.isEmpty()) aliases = new ArrayList<>();
            aliases.add(value);
            return this;
        }

        public PushMessage a(boolean value) { hasNeedAck = true; needAck = value; return this; }

        @Override
        public void a(CodedOutputStreamMicro output) {
            if (hasId) output.writeInt32(1, id);
            if (hasNeedAck) output.writeBool(2, needAck);
            if (hasTime) output.writeInt32(3, time);
            if (hasFlag) output.writeBool(4, flag);
            for (String alias : aliases) output.writeString(5, alias);
        }

        @Override
        public int b() {
            int size = 0;
            if (hasId) size += CodedOutputStreamMicro.computeInt32Size(1, id);
            if (hasNeedAck) size += CodedOutputStreamMicro.computeBoolSize(2, needAck);
            if (hasTime) size += CodedOutputStreamMicro.computeInt32Size(3, time);
            if (hasFlag) size += CodedOutputStreamMicro.computeBoolSize(4, flag);
            for (String alias : aliases) size += CodedOutputStreamMicro.computeStringSize(5, alias);
            return cachedSize = size;
        }

        public PushMessage b(int value) { hasTime = true; time = value; return this; }

        public PushMessage b(CodedInputStreamMicro input) {
            for (int tag; (tag = input.readTag()) != 0; ) {
                switch (tag) {
                    case 8 -> a(input.readInt32());
                    case 16 -> a(input.readBool());
                    case 24 -> b(input.readInt32());
                    case 32 -> b(input.readBool());
                    case 42 -> a(input.readString());
                    default -> { if (!input.skipField(tag)) return this; }
                }
            }
            return this;
        }

        public PushMessage b(boolean value) { hasFlag = true; flag = value; return this; }

        // d/e: id and its has-flag; f/g needAck; h/i time; j/k flag; l/m the aliases and their count
        public int d() { return id; }

        public boolean e() { return hasId; }

        public boolean f() { return needAck; }

        public boolean g() { return hasNeedAck; }

        public int h() { return time; }

        public boolean i() { return hasTime; }

        public boolean j() { return flag; }

        public boolean k() { return hasFlag; }

        public List<String> l() { return aliases; }

        public int m() { return aliases.size(); }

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
