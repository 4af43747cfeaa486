/*
 * Holds a notification count and a daily check-in flag, which Gson maps and which can be passed
 * inside a Parcel. The count is written before the flag and read back in that order.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Desc: 通知状态<br/>
 */
public class NotificationStatus implements Parcelable {
    @SerializedName("notificationCount")
    public int notificationCount;
    @SerializedName("hasCheckedInToday")
    public boolean hasCheckedInToday;

    public NotificationStatus() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(notificationCount);
        // The Parcel stores the boolean as one byte, with true as 1 and false as 0.
        dest.writeByte(hasCheckedInToday ? (byte) 1 : (byte) 0);
    }

    protected NotificationStatus(Parcel in) {
        notificationCount = in.readInt();
        // Any non-zero byte counts as true, so 1 reads back true and 0 reads back false. The int
        // must be read first because it was written first.
        hasCheckedInToday = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NotificationStatus> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readNotificationStatus(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newNotificationStatusArray(size);
        }

        public NotificationStatus readNotificationStatus(Parcel in) {
            return new NotificationStatus(in);
        }

        public NotificationStatus[] newNotificationStatusArray(int size) {
            return new NotificationStatus[size];
        }
    };
}
