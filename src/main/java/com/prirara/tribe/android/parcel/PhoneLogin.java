/*
 * Pairs a mobile phone number with a password as Gson-mapped fields and moves them through a
 * Parcel, number first and password second. CREATOR calls the constructor that reads them back.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhoneLogin implements Parcelable {
    @SerializedName("mobilePhoneNumber")
    public String mobilePhoneNumber;
    @SerializedName("password")
    public String password;

    public PhoneLogin() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order. Swapping only these two writes would
        // put the password into mobilePhoneNumber on read.
        dest.writeString(mobilePhoneNumber);
        dest.writeString(password);
    }

    protected PhoneLogin(Parcel in) {
        mobilePhoneNumber = in.readString();
        password = in.readString();
    }

    public static final Parcelable.Creator<PhoneLogin> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readPhoneLogin(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newPhoneLoginArray(size);
        }

        public PhoneLogin readPhoneLogin(Parcel in) {
            return new PhoneLogin(in);
        }

        public PhoneLogin[] newPhoneLoginArray(int size) {
            return new PhoneLogin[size];
        }
    };
}
