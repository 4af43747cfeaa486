/*
 * Holds an avatar URL, a nickname, a gallery list of strings and a bio, which Gson maps and which
 * can be passed inside a Parcel. writeToParcel flattens them in declaration order with the gallery
 * third as a string list, and the constructor that CREATOR calls reads them back in that order.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc: 用户资料<br/>
 */
public class UserProfile implements Parcelable {
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("gallery")
    public List<String> gallery;
    @SerializedName("bio")
    public String bio;

    public UserProfile() {}

    /**
     * Stores the gallery list reference the caller passes, without copying it.
     */
    public UserProfile(String avatarUrl, String nickName, List<String> gallery, String bio) {
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.gallery = gallery;
        this.bio = bio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeStringList(gallery);
        dest.writeString(bio);
    }

    protected UserProfile(Parcel in) {
        avatarUrl = in.readString();
        nickName = in.readString();
        // The gallery must be read third, between nickName and bio, to match writeToParcel. It
        // comes back as a new ArrayList, or as null if it was written as null.
        gallery = in.createStringArrayList();
        bio = in.readString();
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readUserProfile(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newUserProfileArray(size);
        }

        public UserProfile readUserProfile(Parcel in) {
            return new UserProfile(in);
        }

        public UserProfile[] newUserProfileArray(int size) {
            return new UserProfile[size];
        }
    };
}
