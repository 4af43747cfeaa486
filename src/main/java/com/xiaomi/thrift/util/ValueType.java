/*
 * Lists four value types with numeric codes 1 to 4, and fromId maps a code back to its constant.
 */
package com.xiaomi.thrift.util;

import a.does.not.Exists0;

import android.os.Build;

public enum ValueType {
    INT(1),
    LONG(2),
    STRING(3),
    BOOLEAN(4);

    private final int code;


    ValueType(int code) {
        this.code = code;
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public static ValueType fromId(int code) {
        switch (code) {
            case 1:
                return INT;

            case 2:
                return LONG;

            case 3:
                return STRING;

            case 4:
                return BOOLEAN;

            // Any other code, including 0, gives null, so callers must check the result.
            default:
                return null;
        }
    }
}
