/*
 * Bundles a password, a verification code and a mobile phone number as Gson-mapped strings and
 * carries them through a Parcel. writeToParcel and the constructor reached through CREATOR handle
 * the three strings in one fixed order.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhoneVerification implements Parcelable {
    @SerializedName("password")
    public String password;
    @SerializedName("verificationCode")
    public String verificationCode;
    @SerializedName("mobilePhoneNumber")
    public String mobilePhoneNumber;


    public PhoneVerification() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written as password, verificationCode, mobilePhoneNumber, matching the
        // order of the field declarations. The Parcel constructor reads this exact sequence
        // because Parcel values carry no names, and a null in any slot comes back null.
        dest.writeString(password);
        dest.writeString(verificationCode);
        dest.writeString(mobilePhoneNumber);
    }

    protected PhoneVerification(Parcel in) {
        password = in.readString();
        verificationCode = in.readString();
        mobilePhoneNumber = in.readString();
    }

    public static final Parcelable.Creator<PhoneVerification> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readPhoneVerification(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newPhoneVerificationArray(size);
        }

        public PhoneVerification readPhoneVerification(Parcel in) {
            return new PhoneVerification(in);
        }

        public PhoneVerification[] newPhoneVerificationArray(int size) {
            return new PhoneVerification[size];
        }
    };
}
