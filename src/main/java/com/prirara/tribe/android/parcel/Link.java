/*
 * Wraps one link string so it can be Gson-mapped and passed inside a Parcel. writeToParcel writes
 * the string, and CREATOR rebuilds the object through the protected constructor.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Link implements Parcelable {
    @SerializedName("link")
    public String link;

    public Link() {}

    public Link(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
    }
    /**
     * Reads the one string that writeToParcel wrote. A new field has to be added at the same
     * position on both sides.
     */
    protected Link(Parcel in) {
        link = in.readString();
    }
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readLink(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newLinkArray(size);
        }

        public Link readLink(Parcel in) {
            return new Link(in);
        }

        public Link[] newLinkArray(int size) {
            return new Link[size];
        }
    };
}
