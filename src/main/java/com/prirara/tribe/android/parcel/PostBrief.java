package com.prirara.tribe.android.parcel;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

public class PostBrief implements Parcelable
{
    /**
     * Stays null until initCreator runs from the static block below, and it is not final, so later
     * code can reassign it.
     */
    public static Parcelable.Creator<PostBrief> CREATOR = null;
    @SerializedName("postId")
    public String postId;
    @SerializedName("likesCount")
    public int likesCount;

    static {
        // Hands the listed method ids to the hot-fix helper.
        fixHelper.fixfunc(new int[]{57, 58});
        initCreator();
        // SDK_INT is never <= 0, so this branch does not run.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Fills CREATOR. The static block calls it right after fixfunc, so CREATOR is set once class
     * initialisation finishes.
     */
    static void initCreator() {
        CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return readPostBrief(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newPostBriefArray(size);
            }

            public PostBrief readPostBrief(Parcel in) {
                return new PostBrief(in);
            }

            public PostBrief[] newPostBriefArray(int size) {
                return new PostBrief[size];
            }
        };
    }

    public PostBrief() {}

    /**
     * Reads postId, then likesCount. writeToParcel writes the same two values in
     * this order, because a Parcel is read back by position.
     */
    protected PostBrief(Parcel in) {
        postId = in.readString();
        likesCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postId);
        dest.writeInt(likesCount);
    }
}
