/*
 * Converts Thrift objects to and from the binary protocol and packs booleans and status values
 * into short bit masks.
 */
package com.xiaomi.thrift.util;

import android.content.Context;

import com.xiaomi.push.service.ServiceSettings;

public class ThriftUtils {

    public static <T extends org.apache.thrift.TBase<T, ?>> void deserialize(T object, byte[] buffer) throws org.apache.thrift.TException {
        if (buffer == null) {
            throw new org.apache.thrift.TException("the message byte is empty.");
        }
        new org.apache.thrift.TDeserializer(
                new org.apache.thrift.protocol.TBinaryProtocol.Factory(true, true, buffer.length, buffer.length)).deserialize(object, buffer);
    }

    public static <T extends org.apache.thrift.TBase<T, ?>> byte[] serialize(T object) {
        byte[] bytes = null;
        if (object != null) {
            try {
                return new org.apache.thrift.TSerializer(
                        new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(object);
            } catch (org.apache.thrift.TException e) {
                com.xiaomi.common.utils.logger.LogUtil.log("convertThriftObjectToBytes catch TException.", e);
            }
        }
        // Null for a null object or when serialization throws; in that case the exception is
        // passed to LogUtil.log.
        return bytes;
    }

    public static short encodeFlags(boolean oneway, boolean encrypt, boolean compress) {
        int bitMask = 0;

        // oneway is bit 2, encrypt bit 1 and compress bit 0; for example, oneway with compress
        // gives 0x4 + 0x1 = 5.
        if (oneway) {
            bitMask += 0x4;
        }
        if (encrypt) {
            bitMask += 0x2;
        }
        if (compress) {
            bitMask += 0x1;
        }
        return (short) bitMask;
    }

    public static short computeFlags(Context context, PushConfig config) {
        int bitMask = 0;

        // The status value is added as is, and the next three checks add 0x4, 0x8 and 0x10; the
        // sum stays a clean mask only while the status is below 4, for example status 1, active
        // and enabled give 1 + 4 + 16 = 21.
        bitMask += com.xiaomi.common.utils.app.AppStatus.query(context, config.packageName).getValue();
        bitMask += com.xiaomi.common.utils.misc.DeviceStatus.isActive(context) ? 0x4 : 0;

        bitMask += com.xiaomi.common.utils.misc.DeviceStatus.isAvailable(context) ? 0x8 : 0;

        bitMask += ServiceSettings.isEnabled(context, config) ? 0x10 : 0;

        return (short) bitMask;
    }

}
