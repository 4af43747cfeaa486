/*
 * Gathers a phone number, verification code, password and nickname for registration as Gson-mapped
 * strings and carries them through a Parcel. writeToParcel and the Parcel constructor reached
 * through CREATOR both use the order phone number, code, password, nickname.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest implements Parcelable {
    @SerializedName("mobilePhoneNumber")
    public String mobilePhoneNumber;
    @SerializedName("verificationCode")
    public String verificationCode;
    @SerializedName("password")
    public String password;
    @SerializedName("nickName")
    public String nickName;


    public RegisterRequest() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are strings, so reading them in the wrong order would not fail. It would
        // quietly swap values, such as the code and the password, so this sequence and the
        // constructor's must stay the same. Null values come back as null.
        dest.writeString(mobilePhoneNumber);
        dest.writeString(verificationCode);
        dest.writeString(password);
        dest.writeString(nickName);
    }

    protected RegisterRequest(Parcel in) {
        mobilePhoneNumber = in.readString();
        verificationCode = in.readString();
        password = in.readString();
        nickName = in.readString();
    }

    public static final Parcelable.Creator<RegisterRequest> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readRegisterRequest(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newRegisterRequestArray(size);
        }

        public RegisterRequest readRegisterRequest(Parcel in) {
            return new RegisterRequest(in);
        }

        public RegisterRequest[] newRegisterRequestArray(int size) {
            return new RegisterRequest[size];
        }
    };
}
