/*
 * Holds PushMessage, a protobuf-micro message with optional fields id, needAck, time and flag and
 * a repeated string field of aliases, numbered 1 to 5 on the wire. Each setter stores the value
 * and sets a has-flag, and writeTo and getSerializedSize emit only the fields whose flag is set,
 * plus every alias. mergeFields reads tags until the end of input and dispatches on each one.
 * parseFrom creates a new message and merges into it.
 */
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

        private boolean hasId;
        private int id = 0;

        private boolean hasNeedAck;
        private boolean needAck = false;

        private boolean hasTime;
        private int time = 0;

        private boolean hasFlag;
        private boolean flag = false;

        /**
         * Starts as the shared immutable empty list; addAliases replaces it with an ArrayList on
         * the first add, so messages without aliases allocate no list.
         */
        private List<String> aliases = Collections.emptyList();

        /**
         * Stays -1 until getSerializedSize runs; setters leave it unchanged, so it holds the size
         * from the last getSerializedSize call.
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
        public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

        @Override
        public MessageMicro mergeFrom(CodedInputStreamMicro input) { return mergeFields(input); }

        // wire fields 1-5: id, needAck, time, flag, aliases
        public PushMessage setId(int value) { hasId = true; id = value; return this; }

        public PushMessage addAliases(String value) {
            if (aliases.isEmpty()) aliases = new ArrayList<>();
            aliases.add(value);
            return this;
        }

        public PushMessage setNeedAck(boolean value) { hasNeedAck = true; needAck = value; return this; }

        @Override
        public void writeTo(CodedOutputStreamMicro output) {
            // Fields are written in number order, 1 to 5; a field set explicitly to false or 0 is
            // still sent, because only the has-flag decides.
            if (hasId) output.writeInt32(1, id);
            if (hasNeedAck) output.writeBool(2, needAck);
            if (hasTime) output.writeInt32(3, time);
            if (hasFlag) output.writeBool(4, flag);
            for (String alias : aliases) output.writeString(5, alias);
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasId) size += CodedOutputStreamMicro.computeInt32Size(1, id);
            if (hasNeedAck) size += CodedOutputStreamMicro.computeBoolSize(2, needAck);
            if (hasTime) size += CodedOutputStreamMicro.computeInt32Size(3, time);
            if (hasFlag) size += CodedOutputStreamMicro.computeBoolSize(4, flag);
            for (String alias : aliases) size += CodedOutputStreamMicro.computeStringSize(5, alias);
            return cachedSize = size;
        }

        public PushMessage setTime(int value) { hasTime = true; time = value; return this; }

        public PushMessage mergeFields(CodedInputStreamMicro input) {
            // readTag returns 0 at the end of input, which ends the loop.
            for (int tag; (tag = input.readTag()) != 0; ) {
                switch (tag) {
                    // Each tag is the field number shifted left 3 bits plus the wire type: 8 is
                    // field 1 varint (1<<3|0), and 42 is field 5 length-delimited (5<<3|2); a
                    // scalar seen twice keeps its last value.
                    case 8 -> setId(input.readInt32());
                    case 16 -> setNeedAck(input.readBool());
                    case 24 -> setTime(input.readInt32());
                    case 32 -> setFlag(input.readBool());
                    // Every occurrence appends, so merging into a message that already has aliases
                    // keeps the old ones.
                    case 42 -> addAliases(input.readString());
                    // Unknown fields are skipped; when skipField returns false, as for an
                    // end-group tag, parsing stops and returns what was read so far.
                    default -> { if (!input.skipField(tag)) return this; }
                }
            }
            return this;
        }

        public PushMessage setFlag(boolean value) { hasFlag = true; flag = value; return this; }

        public int getId() { return id; }

        public boolean hasId() { return hasId; }

        public boolean getNeedAck() { return needAck; }

        public boolean hasNeedAck() { return hasNeedAck; }

        public int getTime() { return time; }

        public boolean hasTime() { return hasTime; }

        public boolean getFlag() { return flag; }

        public boolean hasFlag() { return hasFlag; }

        public List<String> getAliasesList() { return aliases; }

        public int getAliasesCount() { return aliases.size(); }

        public static PushMessage parseFrom(byte[] data) {
            // MessageMicro's byte[] mergeFrom reads through the stream overload above, which
            // delegates to mergeFields.
            return (PushMessage) new PushMessage().mergeFrom(data);
        }

        public static PushMessage parseFrom(CodedInputStreamMicro input) {
            return new PushMessage().mergeFields(input);
        }
    }
}
