package com.xiaomi.push.protobuf;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

public final class PushProtos2 {

	/**
	 * Four scalar fields, each paired with a has flag. This type is nested as config in AckMessage
	 * and BatchMessage and as header in PayloadEnvelope, so a change to its fields reaches all
	 * three.
	 */
	public static final class HeaderInfo extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 17 entries, one for each native method in this class, and every class
			// in this file keeps that count in step. Adding or removing a native member goes
			// together with changing this list. Because this runs during class initialization, it
			// finishes before any native member can be called.
			fixHelper.fixfunc(new int[]{2844, 2845, 2846, 2847, 2848, 2849, 2850, 2851, 2852, 2853, 2854, 2855, 2856,
					2857, 2858, 2859, 2860});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public static HeaderInfo parseFrom(final byte[] data) {
			// Fields absent from data keep the defaults declared below. The cast holds because
			// mergeFrom on a fresh instance hands back that same instance.
			return (HeaderInfo) new HeaderInfo().mergeFrom(data);
		}

		/**
		 * Each has flag starts false and separates an explicitly set value from the default beside
		 * it. Without it, a stored false, 0 or "" could not be told from an unset field.
		 */
		private boolean hasEnabled;
		private boolean enabled = false;

		public native boolean getEnabled();

		public native boolean hasEnabled();

		public native HeaderInfo setEnabled(final boolean value);

		private boolean hasVersion;
		private int version = 0;

		public native int getVersion();

		public native boolean hasVersion();

		public native HeaderInfo setVersion(final int value);

		private boolean hasFlags;
		private int flags = 0;

		public native int getFlags();

		public native boolean hasFlags();

		public native HeaderInfo setFlags(final int value);

		private boolean hasRetries;
		private int retries = 0;

		public native int getRetries();

		public native boolean hasRetries();

		public native HeaderInfo setRetries(final int value);

		/**
		 * The value -1 marks the serialized size as not yet computed. Any real size is zero or
		 * more, so the marker cannot be mistaken for one.
		 */
		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		/**
		 * This returns the concrete HeaderInfo type, so callers holding a stream need no cast,
		 * unlike parseFrom.
		 */
		public native HeaderInfo mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	public static final class ConfigMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 17 entries, matching the 17 native methods below. Keep both counts
			// equal when fields change.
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

		public native boolean getEnabled();

		public native boolean hasEnabled();

		public native ConfigMessage setEnabled(final boolean value);

		private boolean hasKey;
		private String key = "";

		public native String getKey();

		public native boolean hasKey();

		public native ConfigMessage setKey(final String value);

		private boolean hasValue;
		private String value = "";

		public native String getValue();

		public native boolean hasValue();

		public native ConfigMessage setValue(final String value);

		private boolean hasExtra;
		private String extra = "";

		public native String getExtra();

		public native boolean hasExtra();

		public native ConfigMessage setExtra(final String value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native ConfigMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	public static final class AckMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 14 entries, matching the 14 native methods below.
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

		public native String getTarget();

		public native boolean hasTarget();

		public native AckMessage setTarget(final String value);

		private boolean hasDescription;
		private String description = "";

		public native String getDescription();

		public native boolean hasDescription();

		public native AckMessage setDescription(final String value);

		private boolean hasConfig;
		/**
		 * The default is null rather than an empty HeaderInfo, so check hasConfig before reading
		 * the nested message.
		 */
		private HeaderInfo config = null;

		public native boolean hasConfig();

		public native HeaderInfo getConfig();

		public native AckMessage setConfig(final HeaderInfo value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native AckMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	public static final class StatusMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 11 entries, matching the 11 native methods below.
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

		public native int getCode();

		public native boolean hasCode();

		public native StatusMessage setCode(final int value);

		private boolean hasMessage;
		private String message = "";

		public native String getMessage();

		public native boolean hasMessage();

		public native StatusMessage setMessage(final String value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native StatusMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	public static final class RawPayload extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 8 entries, matching the 8 native methods below.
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
		 * The default is the shared empty ByteStringMicro, so an unset field is empty rather than
		 * null.
		 */
		private com.google.protobuf.micro.ByteStringMicro data = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public native boolean hasData();

		public native com.google.protobuf.micro.ByteStringMicro getData();

		public native RawPayload setData(final com.google.protobuf.micro.ByteStringMicro value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native RawPayload mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	/**
	 * There is no parseFrom here. Build an instance with new, then fill it through mergeFrom or
	 * mergeFromStream.
	 */
	public static final class BatchMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 35 entries: 30 accessors for the ten fields plus the five overrides and
			// stream merge below.
			fixHelper.fixfunc(new int[]{2775, 2776, 2777, 2778, 2779, 2780, 2781, 2782, 2783, 2784, 2785, 2786, 2787,
					2788, 2789, 2790, 2791, 2792, 2793, 2794, 2795, 2796, 2797, 2798, 2799, 2800, 2801, 2802, 2803,
					2804, 2805, 2806, 2807, 2808, 2809});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private boolean hasType;
		private int type = 0;

		public native int getType();

		public native boolean hasType();

		public native BatchMessage setType(final int value);

		private boolean hasTitle;
		private String title = "";

		public native String getTitle();

		public native boolean hasTitle();

		public native BatchMessage setTitle(final String value);

		private boolean hasContent;
		private String content = "";

		public native String getContent();

		public native boolean hasContent();

		public native BatchMessage setContent(final String value);

		private boolean hasUrl;
		private String url = "";

		public native String getUrl();

		public native boolean hasUrl();

		public native BatchMessage setUrl(final String value);

		private boolean hasPriority;
		private int priority = 0;

		public native int getPriority();

		public native boolean hasPriority();

		public native BatchMessage setPriority(final int value);

		private boolean hasKey;
		private String key = "";

		public native String getKey();

		public native boolean hasKey();

		public native BatchMessage setKey(final String value);

		private boolean hasLabel;
		private String label = "";

		public native String getLabel();

		public native boolean hasLabel();

		public native BatchMessage setLabel(final String value);

		private boolean hasExtra;
		private String extra = "";

		public native String getExtra();

		public native boolean hasExtra();

		public native BatchMessage setExtra(final String value);

		private boolean hasConfig;
		/**
		 * The default is null, as in AckMessage, so check hasConfig before reading the nested
		 * HeaderInfo.
		 */
		private HeaderInfo config = null;

		public native boolean hasConfig();

		public native HeaderInfo getConfig();

		public native BatchMessage setConfig(final HeaderInfo value);

		private boolean hasCount;
		private int count = 0;

		public native int getCount();

		public native boolean hasCount();

		public native BatchMessage setCount(final int value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native BatchMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	/**
	 * Like BatchMessage and AppInfo, this type has no parseFrom. It is the only class in this file
	 * that declares clear.
	 */
	public static final class EventMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 39 entries: 33 accessors for eleven fields, the five overrides and
			// stream merge, and clear.
			fixHelper.fixfunc(new int[]{2865, 2866, 2867, 2868, 2869, 2870, 2871, 2872, 2873, 2874, 2875, 2876, 2877,
					2878, 2879, 2880, 2881, 2882, 2883, 2884, 2885, 2886, 2887, 2888, 2889, 2890, 2891, 2892, 2893,
					2894, 2895, 2896, 2897, 2898, 2899, 2900, 2901, 2902, 2903});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private boolean hasEventType;
		private int eventType = 0;

		public native int getEventType();

		public native boolean hasEventType();

		public native EventMessage setEventType(final int value);

		private boolean hasEventId;
		private long eventId = 0L;

		public native long getEventId();

		public native boolean hasEventId();

		public native EventMessage setEventId(final long value);

		private boolean hasAppId;
		private String appId = "";

		public native String getAppId();

		public native boolean hasAppId();

		public native EventMessage setAppId(final String value);

		private boolean hasAppPackage;
		private String appPackage = "";

		public native String getAppPackage();

		public native boolean hasAppPackage();

		public native EventMessage setAppPackage(final String value);

		private boolean hasToken;
		private String token = "";

		public native String getToken();

		public native boolean hasToken();

		public native EventMessage setToken(final String value);

		private boolean hasAlias;
		private String alias = "";

		public native String getAlias();

		public native boolean hasAlias();

		public native EventMessage setAlias(final String value);

		private boolean hasTopic;
		private String topic = "";

		public native String getTopic();

		public native boolean hasTopic();

		public native EventMessage setTopic(final String value);

		private boolean hasPriority;
		/**
		 * This field defaults to 1, unlike every other int field in this file, including
		 * BatchMessage priority, which all start at 0. An explicit setPriority(0) therefore
		 * differs from the default value, not just in the has flag.
		 */
		private int priority = 1;

		public native boolean hasPriority();

		public native int getPriority();

		public native EventMessage setPriority(final int value);

		private boolean hasChannel;
		private int channel = 0;

		public native int getChannel();

		public native boolean hasChannel();

		public native EventMessage setChannel(final int value);

		private boolean hasStatus;
		private int status = 0;

		public native int getStatus();

		public native boolean hasStatus();

		public native EventMessage setStatus(final int value);

		private boolean hasDescription;
		private String description = "";

		public native String getDescription();

		public native boolean hasDescription();

		public native EventMessage setDescription(final String value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native EventMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();

		public native EventMessage clear();
	}

	public static final class StringMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 14 entries, matching the 14 native methods below.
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

		public native String getToken();

		public native boolean hasToken();

		public native StringMessage setToken(final String value);

		private boolean hasAlias;
		private String alias = "";

		public native String getAlias();

		public native boolean hasAlias();

		public native StringMessage setAlias(final String value);

		private boolean hasReason;
		private String reason = "";

		public native String getReason();

		public native boolean hasReason();

		public native StringMessage setReason(final String value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native StringMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	public static final class PayloadEnvelope extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 11 entries, matching the 11 native methods below.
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
		 * The default is the shared empty ByteStringMicro, so an unset field is empty rather than
		 * null.
		 */
		private com.google.protobuf.micro.ByteStringMicro payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;

		public native boolean hasPayload();

		public native com.google.protobuf.micro.ByteStringMicro getPayload();

		public native PayloadEnvelope setPayload(final com.google.protobuf.micro.ByteStringMicro value);

		private boolean hasHeader;
		/**
		 * The default is null, so check hasHeader before reading the nested HeaderInfo.
		 */
		private HeaderInfo header = null;

		public native boolean hasHeader();

		public native HeaderInfo getHeader();

		public native PayloadEnvelope setHeader(final HeaderInfo value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native PayloadEnvelope mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	public static final class ExtendedMessage extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 23 entries, matching the 23 native methods below.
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

		public native String getPackageName();

		public native boolean hasPackageName();

		public native ExtendedMessage setPackageName(final String value);

		private boolean hasCategory;
		private String category = "";

		public native String getCategory();

		public native boolean hasCategory();

		public native ExtendedMessage setCategory(final String value);

		private boolean hasTimestamp;
		/**
		 * Timestamp and messageId are long fields, so values past the int range fit without
		 * truncation.
		 */
		private long timestamp = 0L;

		public native long getTimestamp();

		public native boolean hasTimestamp();

		public native ExtendedMessage setTimestamp(final long value);

		private boolean hasMessageId;
		private long messageId = 0L;

		public native long getMessageId();

		public native boolean hasMessageId();

		public native ExtendedMessage setMessageId(final long value);

		private boolean hasFlag;
		private boolean flag = false;

		public native boolean getFlag();

		public native boolean hasFlag();

		public native ExtendedMessage setFlag(final boolean value);

		private boolean hasCount;
		private int count = 0;

		public native int getCount();

		public native boolean hasCount();

		public native ExtendedMessage setCount(final int value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native ExtendedMessage mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

	/**
	 * All six fields are strings that default to "". There is no parseFrom, so build an instance
	 * with new and merge into it.
	 */
	public static final class AppInfo extends com.google.protobuf.micro.MessageMicro {
		// binds the native method bodies; the SDK check never holds
		static {
			// The list has 23 entries, matching the 23 native methods below.
			fixHelper.fixfunc(new int[]{2703, 2704, 2705, 2706, 2707, 2708, 2709, 2710, 2711, 2712, 2713, 2714, 2715,
					2716, 2717, 2718, 2719, 2720, 2721, 2722, 2723, 2724, 2725});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private boolean hasPackageName;
		private String packageName = "";

		public native String getPackageName();

		public native boolean hasPackageName();

		public native AppInfo setPackageName(final String value);

		private boolean hasAppName;
		private String appName = "";

		public native String getAppName();

		public native boolean hasAppName();

		public native AppInfo setAppName(final String value);

		private boolean hasVersionName;
		private String versionName = "";

		public native String getVersionName();

		public native boolean hasVersionName();

		public native AppInfo setVersionName(final String value);

		private boolean hasChannel;
		private String channel = "";

		public native String getChannel();

		public native boolean hasChannel();

		public native AppInfo setChannel(final String value);

		private boolean hasDeviceId;
		private String deviceId = "";

		public native String getDeviceId();

		public native boolean hasDeviceId();

		public native AppInfo setDeviceId(final String value);

		private boolean hasSdkVersion;
		private String sdkVersion = "";

		public native String getSdkVersion();

		public native boolean hasSdkVersion();

		public native AppInfo setSdkVersion(final String value);

		private int cachedSize = -1;

		@Override
		public native int a();

		@Override
		public native com.google.protobuf.micro.MessageMicro mergeFrom(final com.google.protobuf.micro.CodedInputStreamMicro input);

		public native AppInfo mergeFromStream(final com.google.protobuf.micro.CodedInputStreamMicro input);

		@Override
		public native void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro output);

		@Override
		public native int b();
	}

}
