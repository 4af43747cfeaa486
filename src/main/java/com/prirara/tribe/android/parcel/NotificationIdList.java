/*
 * Wraps a list of notification id strings for Gson mapping and for passing inside a Parcel. The
 * list is written as a string list and rebuilt by the Parcel constructor that CREATOR invokes.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc: 通知ID列表<br/>
 */
public class NotificationIdList implements Parcelable {
    @SerializedName("notificationIds")
    public List<String> notificationIds;

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through this
     * object.
     */
    public NotificationIdList(List<String> notificationIds) {
        this.notificationIds = notificationIds;
    }

    public NotificationIdList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(notificationIds);
    }

    protected NotificationIdList(Parcel in) {
        // Builds a new ArrayList rather than reusing the writer's list. A list written as null
        // reads back as null.
        notificationIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NotificationIdList> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readNotificationIdList(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newNotificationIdListArray(size);
        }

        public NotificationIdList readNotificationIdList(Parcel in) {
            return new NotificationIdList(in);
        }

        public NotificationIdList[] newNotificationIdListArray(int size) {
            return new NotificationIdList[size];
        }
    };
}
