/*
 * Wraps one feedback message string for Gson mapping and for passing inside a Parcel. It is
 * written as a single string and read back by the constructor that CREATOR calls.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Feedback implements Parcelable {
    @SerializedName("feedbackMessage")
    public String feedbackMessage;

    public Feedback() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written, matching the single readString in the Parcel constructor.
        // A null message comes back null.
        dest.writeString(feedbackMessage);
    }
    protected Feedback(Parcel in) {
        feedbackMessage = in.readString();
    }
    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFeedback(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newFeedbackArray(size);
        }

        public Feedback readFeedback(Parcel in) {
            return new Feedback(in);
        }

        public Feedback[] newFeedbackArray(int size) {
            return new Feedback[size];
        }
    };
}
