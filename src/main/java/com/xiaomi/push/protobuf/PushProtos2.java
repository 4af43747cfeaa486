/*
 * Defines eleven protobuf-micro message types as static nested classes, each holding one value
 * field and one presence flag per wire field, plus a cached serialized size. Parsing starts at a
 * static parseFrom, where a class has one, goes through the byte-array mergeFrom inherited from
 * MessageMicro into the stream override, and ends in a mergeFromStream loop that hands each tag to
 * the matching setter until the input runs out. Writing runs the other way: getSerializedSize adds
 * up the sizes of the fields marked present and caches the total, and writeTo emits those same
 * fields in field-number order. HeaderInfo is the only type reused inside the others, as a
 * length-delimited sub-message in AckMessage, BatchMessage and PayloadEnvelope.
 */
package com.xiaomi.push.protobuf;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.google.protobuf.micro.CodedOutputStreamMicro;

/**
 * A container only: every message is a static final nested class extending MessageMicro, and the
 * outer class declares no fields or methods of its own.
 */
public final class PushProtos2 {

	// In every message the wire field numbers follow the declaration order, from 1.

	public static final class HeaderInfo extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2844, 2845, 2846, 2847, 2848, 2849, 2850, 2851, 2852, 2853, 2854, 2855, 2856,
					2857, 2858, 2859, 2860});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		/**
		 * Parsing always starts from a fresh instance with every has-flag false, so the result
		 * holds only what the bytes contain; an empty array yields a message with no field
		 * present.
		 */
		public static HeaderInfo parseFrom(final byte[] data) {
			return (HeaderInfo) new HeaderInfo().mergeFrom(data);
		}

		/**
		 * The presence flag is kept apart from the value so that an explicit false can be told
		 * from an unset field; only the setter (called directly or by the parser) turns it on, and
		 * nothing in this class turns it off again.
		 */
		private boolean hasEnabled;
		private boolean enabled = false;

		public boolean getEnabled() { return enabled; }

		public boolean hasEnabled() { return hasEnabled; }

		/**
		 * Returns this so calls can be chained. Setting a value equal to the default still marks
		 * the field present, so writeTo will emit it.
		 */
		public HeaderInfo setEnabled(final boolean value) { hasEnabled = true; this.enabled = value; return this; }

		private boolean hasVersion;
		private int version = 0;

		public int getVersion() { return version; }

		public boolean hasVersion() { return hasVersion; }

		public HeaderInfo setVersion(final int value) { hasVersion = true; this.version = value; return this; }

		private boolean hasFlags;
		private int flags = 0;

		public int getFlags() { return flags; }

		public boolean hasFlags() { return hasFlags; }

		public HeaderInfo setFlags(final int value) { hasFlags = true; this.flags = value; return this; }

		private boolean hasRetries;
		private int retries = 0;

		public int getRetries() { return retries; }

		public boolean hasRetries() { return hasRetries; }

		public HeaderInfo setRetries(final int value) { hasRetries = true; this.retries = value; return this; }

		/**
		 * A value of -1 means not yet computed. getSerializedSize overwrites it on every call,
		 * while the setters leave it untouched, so after any change the size must be recomputed
		 * before getCachedSize is relied on.
		 */
		private int cachedSize = -1;

		/**
		 * Falls back to a full computation only while the cache still holds -1; an empty message
		 * computes 0, and that 0 is then kept as the cached value.
		 */
		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		/**
		 * Library stream entry point; it forwards to the typed method so that callers holding a
		 * HeaderInfo get a HeaderInfo back without a cast.
		 */
		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public HeaderInfo mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			// readTag returns 0 at the end of input, which ends the loop; each tag packs field
			// number and wire type as (field << 3) | type.
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					// 8 is field 1 with wire type 0 (1 << 3 | 0); 16, 24 and 32 follow the same
					// pattern for fields 2 to 4. A field that appears twice keeps its last value.
					case 8 -> setEnabled(input.readBool());
					case 16 -> setVersion(input.readInt32());
					case 24 -> setFlags(input.readInt32());
					case 32 -> setRetries(input.readInt32());
					// Unknown fields are skipped and not kept, so writeTo never emits them again.
					// skipField returns false on an end-group tag, which stops parsing early and
					// returns the fields read so far.
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			// Only fields marked present are written, in ascending field-number order, the same
			// order in which getSerializedSize adds them up.
			if (hasEnabled) output.writeBool(1, enabled);
			if (hasVersion) output.writeInt32(2, version);
			if (hasFlags) output.writeInt32(3, flags);
			if (hasRetries) output.writeInt32(4, retries);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			// computeBoolSize(1, true) is one tag byte plus one value byte, so 2. For a version of
			// 300, computeInt32Size gives 1 tag byte plus 2 varint bytes, so 3. A negative int32
			// takes 10 value bytes because it is sign-extended to 64 bits.
			if (hasEnabled) size += CodedOutputStreamMicro.computeBoolSize(1, enabled);
			if (hasVersion) size += CodedOutputStreamMicro.computeInt32Size(2, version);
			if (hasFlags) size += CodedOutputStreamMicro.computeInt32Size(3, flags);
			if (hasRetries) size += CodedOutputStreamMicro.computeInt32Size(4, retries);
			// The assignment and the return are one step: the new total refreshes the cache and is
			// also the result.
			return cachedSize = size;
		}
	}

	/**
	 * Pairs a boolean with three string fields. Strings use wire type 2 (length-delimited), which
	 * is why their tags (18, 26, 34) all leave 2 when divided by 8.
	 */
	public static final class ConfigMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2671, 2672, 2673, 2674, 2675, 2676, 2677, 2678, 2679, 2680, 2681, 2682, 2683,
					2684, 2685, 2686, 2687});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static ConfigMessage parseFrom(final byte[] data) {
			return (ConfigMessage) new ConfigMessage().mergeFrom(data);
		}

		private boolean hasEnabled;
		private boolean enabled = false;

		public boolean getEnabled() { return enabled; }

		public boolean hasEnabled() { return hasEnabled; }

		public ConfigMessage setEnabled(final boolean value) { hasEnabled = true; this.enabled = value; return this; }

		private boolean hasKey;
		/**
		 * Defaults to the empty string, so getKey returns "" when the field is absent; only hasKey
		 * tells an absent key from an empty one that was sent.
		 */
		private String key = "";

		public String getKey() { return key; }

		public boolean hasKey() { return hasKey; }

		public ConfigMessage setKey(final String value) { hasKey = true; this.key = value; return this; }

		private boolean hasValue;
		private String value = "";

		public String getValue() { return value; }

		public boolean hasValue() { return hasValue; }

		public ConfigMessage setValue(final String value) { hasValue = true; this.value = value; return this; }

		private boolean hasExtra;
		private String extra = "";

		public String getExtra() { return extra; }

		public boolean hasExtra() { return hasExtra; }

		public ConfigMessage setExtra(final String value) { hasExtra = true; this.extra = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public ConfigMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					case 8 -> setEnabled(input.readBool());
					// 18 = 2 << 3 | 2: field 2, length-delimited. readString decodes the
					// length-prefixed bytes as UTF-8.
					case 18 -> setKey(input.readString());
					case 26 -> setValue(input.readString());
					case 34 -> setExtra(input.readString());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasEnabled) output.writeBool(1, enabled);
			// Strings go out in the same length-prefixed form that readString expects, so a
			// written message parses back into the same present fields.
			if (hasKey) output.writeString(2, key);
			if (hasValue) output.writeString(3, value);
			if (hasExtra) output.writeString(4, extra);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasEnabled) size += CodedOutputStreamMicro.computeBoolSize(1, enabled);
			// computeStringSize counts the tag, the length varint and the UTF-8 bytes: a key "abc"
			// costs 1 + 1 + 3 = 5 bytes, and any non-ASCII character counts as 2 to 4 bytes.
			if (hasKey) size += CodedOutputStreamMicro.computeStringSize(2, key);
			if (hasValue) size += CodedOutputStreamMicro.computeStringSize(3, value);
			if (hasExtra) size += CodedOutputStreamMicro.computeStringSize(4, extra);
			return cachedSize = size;
		}
	}

	/**
	 * Two strings plus an optional nested HeaderInfo in field 3, which travels as a
	 * length-delimited block of its own encoded fields.
	 */
	public static final class AckMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2734, 2735, 2736, 2737, 2738, 2739, 2740, 2741, 2742, 2743, 2744, 2745, 2746,
					2747});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static AckMessage parseFrom(final byte[] data) {
			return (AckMessage) new AckMessage().mergeFrom(data);
		}

		private boolean hasTarget;
		private String target = "";

		public String getTarget() { return target; }

		public boolean hasTarget() { return hasTarget; }

		public AckMessage setTarget(final String value) { hasTarget = true; this.target = value; return this; }

		private boolean hasDescription;
		private String description = "";

		public String getDescription() { return description; }

		public boolean hasDescription() { return hasDescription; }

		public AckMessage setDescription(final String value) { hasDescription = true; this.description = value; return this; }

		private boolean hasConfig;
		/**
		 * Stays null until it is set or parsed, so getConfig can return null; check hasConfig
		 * first.
		 */
		private HeaderInfo config = null;

		public boolean hasConfig() { return hasConfig; }

		public HeaderInfo getConfig() { return config; }

		public AckMessage setConfig(final HeaderInfo value) { hasConfig = true; this.config = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public AckMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					case 10 -> setTarget(input.readString());
					case 18 -> setDescription(input.readString());
					// Tag 26 is field 3 with wire type 2. Each occurrence is parsed into a new
					// HeaderInfo through readMessage, which reads only up to the embedded length,
					// so when field 3 repeats only the last sub-message is kept.
					case 26 -> { HeaderInfo value = new HeaderInfo(); input.readMessage(value); setConfig(value); }
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasTarget) output.writeString(1, target);
			if (hasDescription) output.writeString(2, description);
			// writeMessage prefixes the nested bytes with the nested message's cached size, so
			// that size must be current. The outer getSerializedSize refreshes it through
			// computeMessageSize, so it has to run first.
			if (hasConfig) output.writeMessage(3, config);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasTarget) size += CodedOutputStreamMicro.computeStringSize(1, target);
			if (hasDescription) size += CodedOutputStreamMicro.computeStringSize(2, description);
			// For a nested HeaderInfo that holds only version 300 (nested size 3), field 3 costs 1
			// tag byte + 1 length byte + 3 = 5 bytes.
			if (hasConfig) size += CodedOutputStreamMicro.computeMessageSize(3, config);
			return cachedSize = size;
		}
	}

	/**
	 * An int32 code in field 1 (tag 8) and a string in field 2 (tag 18).
	 */
	public static final class StatusMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{6769, 6770, 6771, 6772, 6773, 6774, 6775, 6776, 6777, 6778, 6779});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static StatusMessage parseFrom(final byte[] data) {
			return (StatusMessage) new StatusMessage().mergeFrom(data);
		}

		private boolean hasCode;
		private int code = 0;

		public int getCode() { return code; }

		public boolean hasCode() { return hasCode; }

		/**
		 * Marks the code present even when it is 0, so hasCode is the only way to tell a sent 0
		 * from a missing code.
		 */
		public StatusMessage setCode(final int value) { hasCode = true; this.code = value; return this; }

		private boolean hasMessage;
		private String message = "";

		public String getMessage() { return message; }

		public boolean hasMessage() { return hasMessage; }

		public StatusMessage setMessage(final String value) { hasMessage = true; this.message = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public StatusMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					case 8 -> setCode(input.readInt32());
					// Tag 18 = 2 << 3 | 2; a message field seen more than once keeps its last
					// text.
					case 18 -> setMessage(input.readString());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			// A code set explicitly to 0 is still written and costs 2 bytes: tag 8, then a single
			// zero byte.
			if (hasCode) output.writeInt32(1, code);
			if (hasMessage) output.writeString(2, message);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasCode) size += CodedOutputStreamMicro.computeInt32Size(1, code);
			if (hasMessage) size += CodedOutputStreamMicro.computeStringSize(2, message);
			return cachedSize = size;
		}
	}

	/**
	 * Wraps a single bytes field, so its whole wire form is one length-delimited field 1 (tag 10).
	 */
	public static final class RawPayload extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{6715, 6716, 6717, 6718, 6719, 6720, 6721, 6722});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static RawPayload parseFrom(final byte[] data) {
			return (RawPayload) new RawPayload().mergeFrom(data);
		}

		private boolean hasData;
		/**
		 * Starts as the library's empty ByteStringMicro constant rather than null, so getData is
		 * non-null while the field is absent.
		 */
		private com.google.protobuf.micro.ByteStringMicro data = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public boolean hasData() { return hasData; }

		public com.google.protobuf.micro.ByteStringMicro getData() { return data; }

		public RawPayload setData(final com.google.protobuf.micro.ByteStringMicro value) { hasData = true; this.data = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public RawPayload mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					// 10 = 1 << 3 | 2. A zero-length field still sets hasData to true, so an empty
					// blob that was sent can be told from an absent one.
					case 10 -> setData(input.readBytes());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasData) output.writeBytes(1, data);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			// 100 bytes of data cost 1 tag byte + 1 length byte (100 < 128) + 100 = 102. At 128
			// bytes the length varint grows to 2 bytes, giving 1 + 2 + 128 = 131.
			if (hasData) size += CodedOutputStreamMicro.computeBytesSize(1, data);
			return cachedSize = size;
		}
	}

	/**
	 * Ten fields mixing int32, strings and a nested HeaderInfo. It has no static parseFrom, so an
	 * instance is filled through its setters or through mergeFrom on an object the caller creates.
	 */
	public static final class BatchMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2775, 2776, 2777, 2778, 2779, 2780, 2781, 2782, 2783, 2784, 2785, 2786, 2787,
					2788, 2789, 2790, 2791, 2792, 2793, 2794, 2795, 2796, 2797, 2798, 2799, 2800, 2801, 2802, 2803,
					2804, 2805, 2806, 2807, 2808, 2809});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private boolean hasType;
		/**
		 * All numeric fields default to 0, and all string fields default to "".
		 */
		private int type = 0;

		public int getType() { return type; }

		public boolean hasType() { return hasType; }

		public BatchMessage setType(final int value) { hasType = true; this.type = value; return this; }

		private boolean hasTitle;
		private String title = "";

		public String getTitle() { return title; }

		public boolean hasTitle() { return hasTitle; }

		public BatchMessage setTitle(final String value) { hasTitle = true; this.title = value; return this; }

		private boolean hasContent;
		private String content = "";

		public String getContent() { return content; }

		public boolean hasContent() { return hasContent; }

		public BatchMessage setContent(final String value) { hasContent = true; this.content = value; return this; }

		private boolean hasUrl;
		private String url = "";

		public String getUrl() { return url; }

		public boolean hasUrl() { return hasUrl; }

		public BatchMessage setUrl(final String value) { hasUrl = true; this.url = value; return this; }

		private boolean hasPriority;
		private int priority = 0;

		public int getPriority() { return priority; }

		public boolean hasPriority() { return hasPriority; }

		public BatchMessage setPriority(final int value) { hasPriority = true; this.priority = value; return this; }

		private boolean hasKey;
		private String key = "";

		public String getKey() { return key; }

		public boolean hasKey() { return hasKey; }

		public BatchMessage setKey(final String value) { hasKey = true; this.key = value; return this; }

		private boolean hasLabel;
		private String label = "";

		public String getLabel() { return label; }

		public boolean hasLabel() { return hasLabel; }

		public BatchMessage setLabel(final String value) { hasLabel = true; this.label = value; return this; }

		private boolean hasExtra;
		private String extra = "";

		public String getExtra() { return extra; }

		public boolean hasExtra() { return hasExtra; }

		public BatchMessage setExtra(final String value) { hasExtra = true; this.extra = value; return this; }

		private boolean hasConfig;
		/**
		 * Null until it is set or parsed; getConfig returns null while hasConfig is false.
		 */
		private HeaderInfo config = null;

		public boolean hasConfig() { return hasConfig; }

		public HeaderInfo getConfig() { return config; }

		public BatchMessage setConfig(final HeaderInfo value) { hasConfig = true; this.config = value; return this; }

		private boolean hasCount;
		private int count = 0;

		public int getCount() { return count; }

		public boolean hasCount() { return hasCount; }

		public BatchMessage setCount(final int value) { hasCount = true; this.count = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public BatchMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					// Numbers use wire type 0 and strings wire type 2, so the tags alternate
					// between multiples of eight and values that leave 2 when divided by eight.
					case 8 -> setType(input.readInt32());
					case 18 -> setTitle(input.readString());
					case 26 -> setContent(input.readString());
					case 34 -> setUrl(input.readString());
					// 40 = 5 << 3 | 0, the priority field.
					case 40 -> setPriority(input.readInt32());
					case 50 -> setKey(input.readString());
					case 58 -> setLabel(input.readString());
					case 66 -> setExtra(input.readString());
					// 74 = 9 << 3 | 2. A new HeaderInfo is read each time, so a repeated field 9
					// keeps only the last one.
					case 74 -> { HeaderInfo value = new HeaderInfo(); input.readMessage(value); setConfig(value); }
					// 80 = 10 << 3 | 0. Field numbers up to 15 fit in a one-byte tag, so all ten
					// tags here are single bytes; field 16 would need two (tag 128).
					case 80 -> setCount(input.readInt32());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasType) output.writeInt32(1, type);
			if (hasTitle) output.writeString(2, title);
			if (hasContent) output.writeString(3, content);
			if (hasUrl) output.writeString(4, url);
			if (hasPriority) output.writeInt32(5, priority);
			if (hasKey) output.writeString(6, key);
			if (hasLabel) output.writeString(7, label);
			if (hasExtra) output.writeString(8, extra);
			// The nested config is written with its cached size as the length prefix, so
			// getSerializedSize must run before writeTo.
			if (hasConfig) output.writeMessage(9, config);
			if (hasCount) output.writeInt32(10, count);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasType) size += CodedOutputStreamMicro.computeInt32Size(1, type);
			if (hasTitle) size += CodedOutputStreamMicro.computeStringSize(2, title);
			if (hasContent) size += CodedOutputStreamMicro.computeStringSize(3, content);
			if (hasUrl) size += CodedOutputStreamMicro.computeStringSize(4, url);
			if (hasPriority) size += CodedOutputStreamMicro.computeInt32Size(5, priority);
			if (hasKey) size += CodedOutputStreamMicro.computeStringSize(6, key);
			if (hasLabel) size += CodedOutputStreamMicro.computeStringSize(7, label);
			if (hasExtra) size += CodedOutputStreamMicro.computeStringSize(8, extra);
			if (hasConfig) size += CodedOutputStreamMicro.computeMessageSize(9, config);
			// A count of 1 adds 2 bytes (tag 80, value 1); with every field at its default and
			// marked present, the int32 fields cost 2 bytes each.
			if (hasCount) size += CodedOutputStreamMicro.computeInt32Size(10, count);
			return cachedSize = size;
		}
	}

	/**
	 * Eleven fields of ids, strings and int32 settings. It has no parseFrom but is the only class
	 * here with clear(), which returns an instance to its initial state so it can be reused.
	 */
	public static final class EventMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2865, 2866, 2867, 2868, 2869, 2870, 2871, 2872, 2873, 2874, 2875, 2876, 2877,
					2878, 2879, 2880, 2881, 2882, 2883, 2884, 2885, 2886, 2887, 2888, 2889, 2890, 2891, 2892, 2893,
					2894, 2895, 2896, 2897, 2898, 2899, 2900, 2901, 2902, 2903});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private boolean hasEventType;
		private int eventType = 0;

		public int getEventType() { return eventType; }

		public boolean hasEventType() { return hasEventType; }

		public EventMessage setEventType(final int value) { hasEventType = true; this.eventType = value; return this; }

		private boolean hasEventId;
		/**
		 * Held as a long and read and sized as int64, so values above 2^31 - 1 round-trip without
		 * truncation.
		 */
		private long eventId = 0L;

		public long getEventId() { return eventId; }

		public boolean hasEventId() { return hasEventId; }

		public EventMessage setEventId(final long value) { hasEventId = true; this.eventId = value; return this; }

		private boolean hasAppId;
		private String appId = "";

		public String getAppId() { return appId; }

		public boolean hasAppId() { return hasAppId; }

		public EventMessage setAppId(final String value) { hasAppId = true; this.appId = value; return this; }

		private boolean hasAppPackage;
		private String appPackage = "";

		public String getAppPackage() { return appPackage; }

		public boolean hasAppPackage() { return hasAppPackage; }

		public EventMessage setAppPackage(final String value) { hasAppPackage = true; this.appPackage = value; return this; }

		private boolean hasToken;
		private String token = "";

		public String getToken() { return token; }

		public boolean hasToken() { return hasToken; }

		public EventMessage setToken(final String value) { hasToken = true; this.token = value; return this; }

		private boolean hasAlias;
		private String alias = "";

		public String getAlias() { return alias; }

		public boolean hasAlias() { return hasAlias; }

		public EventMessage setAlias(final String value) { hasAlias = true; this.alias = value; return this; }

		private boolean hasTopic;
		private String topic = "";

		public String getTopic() { return topic; }

		public boolean hasTopic() { return hasTopic; }

		public EventMessage setTopic(final String value) { hasTopic = true; this.topic = value; return this; }

		private boolean hasPriority;
		/**
		 * Priority defaults to 1, not 0, so getPriority returns 1 when field 8 was never set;
		 * clear restores the same 1.
		 */
		private int priority = 1;

		public boolean hasPriority() { return hasPriority; }

		public int getPriority() { return priority; }

		public EventMessage setPriority(final int value) { hasPriority = true; this.priority = value; return this; }

		private boolean hasChannel;
		private int channel = 0;

		public int getChannel() { return channel; }

		public boolean hasChannel() { return hasChannel; }

		public EventMessage setChannel(final int value) { hasChannel = true; this.channel = value; return this; }

		private boolean hasStatus;
		private int status = 0;

		public int getStatus() { return status; }

		public boolean hasStatus() { return hasStatus; }

		public EventMessage setStatus(final int value) { hasStatus = true; this.status = value; return this; }

		private boolean hasDescription;
		private String description = "";

		public String getDescription() { return description; }

		public boolean hasDescription() { return hasDescription; }

		public EventMessage setDescription(final String value) { hasDescription = true; this.description = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public EventMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					case 8 -> setEventType(input.readInt32());
					// 16 = 2 << 3 | 0; int64 also uses varint wire type 0.
					case 16 -> setEventId(input.readInt64());
					case 26 -> setAppId(input.readString());
					case 34 -> setAppPackage(input.readString());
					case 42 -> setToken(input.readString());
					case 50 -> setAlias(input.readString());
					case 58 -> setTopic(input.readString());
					// 64 = 8 << 3 | 0. A parsed priority overrides the default of 1 and sets
					// hasPriority.
					case 64 -> setPriority(input.readInt32());
					case 72 -> setChannel(input.readInt32());
					case 80 -> setStatus(input.readInt32());
					// 90 = 11 << 3 | 2, the largest tag in this class and still a single byte.
					case 90 -> setDescription(input.readString());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasEventType) output.writeInt32(1, eventType);
			// Uses writeInt64 to match the readInt64 in the parser; writing the same field with
			// the int32 form would cut off the high bits.
			if (hasEventId) output.writeInt64(2, eventId);
			if (hasAppId) output.writeString(3, appId);
			if (hasAppPackage) output.writeString(4, appPackage);
			if (hasToken) output.writeString(5, token);
			if (hasAlias) output.writeString(6, alias);
			if (hasTopic) output.writeString(7, topic);
			// Written only when present, so the default of 1 is not sent unless setPriority was
			// called or the field was parsed.
			if (hasPriority) output.writeInt32(8, priority);
			if (hasChannel) output.writeInt32(9, channel);
			if (hasStatus) output.writeInt32(10, status);
			if (hasDescription) output.writeString(11, description);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasEventType) size += CodedOutputStreamMicro.computeInt32Size(1, eventType);
			// An eventId of 1,000,000 takes 3 varint bytes (7 bits per byte, and 3 bytes hold up
			// to 2,097,151), so with the tag the field costs 4 bytes.
			if (hasEventId) size += CodedOutputStreamMicro.computeInt64Size(2, eventId);
			if (hasAppId) size += CodedOutputStreamMicro.computeStringSize(3, appId);
			if (hasAppPackage) size += CodedOutputStreamMicro.computeStringSize(4, appPackage);
			if (hasToken) size += CodedOutputStreamMicro.computeStringSize(5, token);
			if (hasAlias) size += CodedOutputStreamMicro.computeStringSize(6, alias);
			if (hasTopic) size += CodedOutputStreamMicro.computeStringSize(7, topic);
			if (hasPriority) size += CodedOutputStreamMicro.computeInt32Size(8, priority);
			if (hasChannel) size += CodedOutputStreamMicro.computeInt32Size(9, channel);
			if (hasStatus) size += CodedOutputStreamMicro.computeInt32Size(10, status);
			if (hasDescription) size += CodedOutputStreamMicro.computeStringSize(11, description);
			return cachedSize = size;
		}

		/**
		 * Sets every field back to its declared default and every flag to false, and resets
		 * cachedSize to -1 so that the next getCachedSize recomputes instead of returning the size
		 * of the old contents.
		 */
		public EventMessage clear() {
			hasEventType = false; eventType = 0;
			hasEventId = false; eventId = 0L;
			hasAppId = false; appId = "";
			hasAppPackage = false; appPackage = "";
			hasToken = false; token = "";
			hasAlias = false; alias = "";
			hasTopic = false; topic = "";
			hasPriority = false; priority = 1;
			hasChannel = false; channel = 0;
			hasStatus = false; status = 0;
			hasDescription = false; description = "";
			cachedSize = -1;
			return this;
		}
	}

	/**
	 * Three optional strings in fields 1 to 3 (tags 10, 18, 26), all length-delimited.
	 */
	public static final class StringMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2749, 2750, 2751, 2752, 2753, 2754, 2755, 2756, 2757, 2758, 2759, 2760, 2761,
					2762});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static StringMessage parseFrom(final byte[] data) {
			return (StringMessage) new StringMessage().mergeFrom(data);
		}

		private boolean hasToken;
		private String token = "";

		public String getToken() { return token; }

		public boolean hasToken() { return hasToken; }

		public StringMessage setToken(final String value) { hasToken = true; this.token = value; return this; }

		private boolean hasAlias;
		private String alias = "";

		public String getAlias() { return alias; }

		public boolean hasAlias() { return hasAlias; }

		public StringMessage setAlias(final String value) { hasAlias = true; this.alias = value; return this; }

		private boolean hasReason;
		private String reason = "";

		public String getReason() { return reason; }

		public boolean hasReason() { return hasReason; }

		public StringMessage setReason(final String value) { hasReason = true; this.reason = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public StringMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					// 10 = 1 << 3 | 2; each string is stored as read, and a repeated field keeps
					// its last value.
					case 10 -> setToken(input.readString());
					case 18 -> setAlias(input.readString());
					case 26 -> setReason(input.readString());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasToken) output.writeString(1, token);
			if (hasAlias) output.writeString(2, alias);
			if (hasReason) output.writeString(3, reason);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasToken) size += CodedOutputStreamMicro.computeStringSize(1, token);
			if (hasAlias) size += CodedOutputStreamMicro.computeStringSize(2, alias);
			// With token "abcd", alias unset and reason "x", the size is (1 + 1 + 4) + (1 + 1 + 1)
			// = 9; the unset alias adds nothing.
			if (hasReason) size += CodedOutputStreamMicro.computeStringSize(3, reason);
			return cachedSize = size;
		}
	}

	/**
	 * A bytes payload in field 1 and a HeaderInfo header in field 2, both length-delimited, so
	 * both tags end in wire type 2.
	 */
	public static final class PayloadEnvelope extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{6850, 6851, 6852, 6853, 6854, 6855, 6856, 6857, 6858, 6859, 6860});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static PayloadEnvelope parseFrom(final byte[] data) {
			return (PayloadEnvelope) new PayloadEnvelope().mergeFrom(data);
		}

		private boolean hasPayload;
		/**
		 * Begins as the empty ByteStringMicro constant, so getPayload is non-null even when
		 * hasPayload is false.
		 */
		private com.google.protobuf.micro.ByteStringMicro payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public boolean hasPayload() { return hasPayload; }

		public com.google.protobuf.micro.ByteStringMicro getPayload() { return payload; }

		public PayloadEnvelope setPayload(final com.google.protobuf.micro.ByteStringMicro value) { hasPayload = true; this.payload = value; return this; }

		private boolean hasHeader;
		/**
		 * Null until it is set or parsed, so callers must check hasHeader before reading from
		 * getHeader.
		 */
		private HeaderInfo header = null;

		public boolean hasHeader() { return hasHeader; }

		public HeaderInfo getHeader() { return header; }

		public PayloadEnvelope setHeader(final HeaderInfo value) { hasHeader = true; this.header = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public PayloadEnvelope mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					case 10 -> setPayload(input.readBytes());
					// 18 = 2 << 3 | 2. Each header occurrence is read into a new HeaderInfo,
					// limited to its own length, and the last one wins.
					case 18 -> { HeaderInfo value = new HeaderInfo(); input.readMessage(value); setHeader(value); }
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			// The payload is written before the header, but the parser dispatches per tag and
			// accepts them in either order.
			if (hasPayload) output.writeBytes(1, payload);
			if (hasHeader) output.writeMessage(2, header);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasPayload) size += CodedOutputStreamMicro.computeBytesSize(1, payload);
			// A payload that is present but empty still costs 2 bytes (tag 10 and length 0); a
			// header with no fields set costs 2 as well (tag 18 and length 0).
			if (hasHeader) size += CodedOutputStreamMicro.computeMessageSize(2, header);
			return cachedSize = size;
		}
	}

	/**
	 * Two strings, two int64 values, a bool and an int32 in fields 1 to 6, each with a presence
	 * flag.
	 */
	public static final class ExtendedMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{6809, 6810, 6811, 6812, 6813, 6814, 6815, 6816, 6817, 6818, 6819, 6820, 6821,
					6822, 6823, 6824, 6825, 6826, 6827, 6828, 6829, 6830, 6831});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static ExtendedMessage parseFrom(final byte[] data) {
			return (ExtendedMessage) new ExtendedMessage().mergeFrom(data);
		}

		private boolean hasPackageName;
		private String packageName = "";

		public String getPackageName() { return packageName; }

		public boolean hasPackageName() { return hasPackageName; }

		public ExtendedMessage setPackageName(final String value) { hasPackageName = true; this.packageName = value; return this; }

		private boolean hasCategory;
		private String category = "";

		public String getCategory() { return category; }

		public boolean hasCategory() { return hasCategory; }

		public ExtendedMessage setCategory(final String value) { hasCategory = true; this.category = value; return this; }

		private boolean hasTimestamp;
		/**
		 * Held as a long and written as an int64 varint, so the value takes 1 byte up to 127 and
		 * grows by one byte for every further 7 bits.
		 */
		private long timestamp = 0L;

		public long getTimestamp() { return timestamp; }

		public boolean hasTimestamp() { return hasTimestamp; }

		public ExtendedMessage setTimestamp(final long value) { hasTimestamp = true; this.timestamp = value; return this; }

		private boolean hasMessageId;
		private long messageId = 0L;

		public long getMessageId() { return messageId; }

		public boolean hasMessageId() { return hasMessageId; }

		public ExtendedMessage setMessageId(final long value) { hasMessageId = true; this.messageId = value; return this; }

		private boolean hasFlag;
		private boolean flag = false;

		public boolean getFlag() { return flag; }

		public boolean hasFlag() { return hasFlag; }

		public ExtendedMessage setFlag(final boolean value) { hasFlag = true; this.flag = value; return this; }

		private boolean hasCount;
		private int count = 0;

		public int getCount() { return count; }

		public boolean hasCount() { return hasCount; }

		public ExtendedMessage setCount(final int value) { hasCount = true; this.count = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public ExtendedMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					case 10 -> setPackageName(input.readString());
					case 18 -> setCategory(input.readString());
					// 24 = 3 << 3 | 0 and 32 = 4 << 3 | 0, the two int64 fields.
					case 24 -> setTimestamp(input.readInt64());
					case 32 -> setMessageId(input.readInt64());
					// 40 = 5 << 3 | 0; a bool is a varint, and any nonzero value reads as true.
					case 40 -> setFlag(input.readBool());
					case 48 -> setCount(input.readInt32());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			if (hasPackageName) output.writeString(1, packageName);
			if (hasCategory) output.writeString(2, category);
			if (hasTimestamp) output.writeInt64(3, timestamp);
			if (hasMessageId) output.writeInt64(4, messageId);
			if (hasFlag) output.writeBool(5, flag);
			if (hasCount) output.writeInt32(6, count);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasPackageName) size += CodedOutputStreamMicro.computeStringSize(1, packageName);
			if (hasCategory) size += CodedOutputStreamMicro.computeStringSize(2, category);
			// An int64 of 0 costs 1 tag byte + 1 value byte; a negative value always takes the
			// full 10 value bytes, so 11 in all.
			if (hasTimestamp) size += CodedOutputStreamMicro.computeInt64Size(3, timestamp);
			if (hasMessageId) size += CodedOutputStreamMicro.computeInt64Size(4, messageId);
			// A bool that is present always costs 2 bytes, whether it is true or false.
			if (hasFlag) size += CodedOutputStreamMicro.computeBoolSize(5, flag);
			if (hasCount) size += CodedOutputStreamMicro.computeInt32Size(6, count);
			return cachedSize = size;
		}
	}

	/**
	 * Six string fields in fields 1 to 6. Like BatchMessage and EventMessage it has no static
	 * parseFrom, so a caller creates the instance before merging into it.
	 */
	public static final class AppInfo extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			fixHelper.fixfunc(new int[]{2703, 2704, 2705, 2706, 2707, 2708, 2709, 2710, 2711, 2712, 2713, 2714, 2715,
					2716, 2717, 2718, 2719, 2720, 2721, 2722, 2723, 2724, 2725});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private boolean hasPackageName;
		/**
		 * Every field here defaults to ""; only the has-flags tell which ones were set or parsed.
		 */
		private String packageName = "";

		public String getPackageName() { return packageName; }

		public boolean hasPackageName() { return hasPackageName; }

		public AppInfo setPackageName(final String value) { hasPackageName = true; this.packageName = value; return this; }

		private boolean hasAppName;
		private String appName = "";

		public String getAppName() { return appName; }

		public boolean hasAppName() { return hasAppName; }

		public AppInfo setAppName(final String value) { hasAppName = true; this.appName = value; return this; }

		private boolean hasVersionName;
		private String versionName = "";

		public String getVersionName() { return versionName; }

		public boolean hasVersionName() { return hasVersionName; }

		public AppInfo setVersionName(final String value) { hasVersionName = true; this.versionName = value; return this; }

		private boolean hasChannel;
		private String channel = "";

		public String getChannel() { return channel; }

		public boolean hasChannel() { return hasChannel; }

		public AppInfo setChannel(final String value) { hasChannel = true; this.channel = value; return this; }

		private boolean hasDeviceId;
		private String deviceId = "";

		public String getDeviceId() { return deviceId; }

		public boolean hasDeviceId() { return hasDeviceId; }

		public AppInfo setDeviceId(final String value) { hasDeviceId = true; this.deviceId = value; return this; }

		private boolean hasSdkVersion;
		private String sdkVersion = "";

		public String getSdkVersion() { return sdkVersion; }

		public boolean hasSdkVersion() { return hasSdkVersion; }

		public AppInfo setSdkVersion(final String value) { hasSdkVersion = true; this.sdkVersion = value; return this; }

		private int cachedSize = -1;

		@Override
		public int getCachedSize() { return cachedSize < 0 ? getSerializedSize() : cachedSize; }

		@Override
		public com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input) { return mergeFromStream(input); }

		public AppInfo mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input) {
			for (int tag; (tag = input.readTag()) != 0; ) {
				switch (tag) {
					// Tags 10 to 50 step by 8 because each is (field << 3) | 2 for fields 1 to 6.
					case 10 -> setPackageName(input.readString());
					case 18 -> setAppName(input.readString());
					case 26 -> setVersionName(input.readString());
					case 34 -> setChannel(input.readString());
					case 42 -> setDeviceId(input.readString());
					case 50 -> setSdkVersion(input.readString());
					default -> { if (!input.skipField(tag)) return this; }
				}
			}
			return this;
		}

		@Override
		public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output) {
			// Written in field-number order; an empty string that was set explicitly is still
			// emitted as a zero-length field.
			if (hasPackageName) output.writeString(1, packageName);
			if (hasAppName) output.writeString(2, appName);
			if (hasVersionName) output.writeString(3, versionName);
			if (hasChannel) output.writeString(4, channel);
			if (hasDeviceId) output.writeString(5, deviceId);
			if (hasSdkVersion) output.writeString(6, sdkVersion);
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			// With all six fields set to "", each costs 1 tag byte + 1 length byte, so the total
			// is 12; unset fields add nothing.
			if (hasPackageName) size += CodedOutputStreamMicro.computeStringSize(1, packageName);
			if (hasAppName) size += CodedOutputStreamMicro.computeStringSize(2, appName);
			if (hasVersionName) size += CodedOutputStreamMicro.computeStringSize(3, versionName);
			if (hasChannel) size += CodedOutputStreamMicro.computeStringSize(4, channel);
			if (hasDeviceId) size += CodedOutputStreamMicro.computeStringSize(5, deviceId);
			if (hasSdkVersion) size += CodedOutputStreamMicro.computeStringSize(6, sdkVersion);
			return cachedSize = size;
		}
	}

}
