/*
 * Carries member, app and device identifiers as Gson-mapped strings and moves them through a
 * Parcel. writeToParcel and the Parcel constructor handle the same three strings in the same
 * order, and CREATOR links them for the platform.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration implements Parcelable {
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("deviceId")
    public String deviceId;


    public DeviceRegistration() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values go in as memberId, appId, deviceId. The constructor below reads them by
        // position in this order, so both sides must change together. A null string is written and
        // read back as null.
        dest.writeString(memberId);
        dest.writeString(appId);
        dest.writeString(deviceId);
    }

    protected DeviceRegistration(Parcel in) {
        memberId = in.readString();
        appId = in.readString();
        deviceId = in.readString();
    }

    public static final Parcelable.Creator<DeviceRegistration> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readDeviceRegistration(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newDeviceRegistrationArray(size);
        }

        public DeviceRegistration readDeviceRegistration(Parcel in) {
            return new DeviceRegistration(in);
        }

        public DeviceRegistration[] newDeviceRegistrationArray(int size) {
            return new DeviceRegistration[size];
        }
    };
}
