/*
 * Wraps a single keywords string for Gson mapping and for passing inside a Parcel. It is written
 * as one string and read back by the constructor that CREATOR calls.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchKeywords implements Parcelable
{
    /**
     * The JSON key is "mKeywords" rather than the field name, so Gson reads and writes that key.
     */
    @SerializedName("mKeywords")
    public String keywords;
    public SearchKeywords() {}
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keywords);
    }
    public static final Parcelable.Creator<SearchKeywords> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readSearchKeywords(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newSearchKeywordsArray(size);
        }

        public SearchKeywords readSearchKeywords(Parcel in) {
            return new SearchKeywords(in);
        }

        public SearchKeywords[] newSearchKeywordsArray(int size) {
            return new SearchKeywords[size];
        }
    };
    /**
     * Reads the one string written by writeToParcel.
     */
    protected SearchKeywords(Parcel in) {
        keywords = in.readString();
    }
}
