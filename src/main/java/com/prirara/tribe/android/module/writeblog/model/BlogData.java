/*
 * Holds the state of a blog being written: content items, keywords, a background image URL, a
 * topic id and a first-edit flag. Gson maps it to and from JSON under the m-prefixed keys, and
 * Android can pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, or every later field reads the wrong bytes.
 */
package com.prirara.tribe.android.module.writeblog.model;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.data.model.BlogItem;

import java.util.List;

public class BlogData
        implements Parcelable {

    @SerializedName("mBlogData")
    public List<BlogItem> blogData;

    @SerializedName("mKeywords")
    public List<String> keywords;

    @SerializedName("mBackgroundImageUrl")
    public String backgroundImageUrl;

    @SerializedName("mTopicId")
    public String topicId;

    /**
     * Defaults to true on a new object and stays true when the JSON lacks the key. It is parcelled
     * as one byte, 1 or 0, and any nonzero byte reads back as true.
     */
    @SerializedName("mIsCreateFirstEdit")
    public boolean isCreateFirstEdit = true;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.blogData);
        dest.writeStringList(this.keywords);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.topicId);
        dest.writeByte(this.isCreateFirstEdit ? (byte) 1 : (byte) 0);
    }

    public BlogData() {
    }

    protected BlogData(Parcel in) {
        // Relies on BlogItem.CREATOR; a null list written by writeTypedList reads back as null
        // rather than as an empty list.
        this.blogData = in.createTypedArrayList(BlogItem.CREATOR);
        this.keywords = in.createStringArrayList();
        this.backgroundImageUrl = in.readString();
        this.topicId = in.readString();
        this.isCreateFirstEdit = in.readByte() != 0;
    }

    /**
     * The anonymous Creator is raw, so the typed helpers back the untyped createFromParcel and
     * newArray methods.
     */
    public static final Parcelable.Creator<BlogData> CREATOR = new Parcelable.Creator() {
        static {
            fixHelper.fixfunc(new int[]{2573, 2574, 2575, 2576});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        public BlogData createFromParcelTyped(Parcel in) {
            return new BlogData(in);
        }

        @Override
        public Object createFromParcel(Parcel in) {
            return createFromParcelTyped(in);
        }

        public BlogData[] newTypedArray(int size) {
            return new BlogData[size];
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }
    };
}
