package com.prirara.tribe.android.parcel;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

import com.prirara.tribe.android.data.model.BlogItem;

import java.util.List;

public class CommentBatch implements Parcelable {
    /**
     * Null until initCreator assigns it during class initialisation. The field is not final.
     */
    public static Parcelable.Creator<CommentBatch> CREATOR = null;
    @SerializedName("content")
    public List<BlogItem> content;
    @SerializedName("parentId")
    public String parentId;

    static {
        // Hands the listed method ids to the hot-fix helper.
        fixHelper.fixfunc(new int[]{66, 67});
        initCreator();
        // SDK_INT is never <= 0, so this branch does not run.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void initCreator() {
        CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return readCommentBatch(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newCommentBatchArray(size);
            }

            public CommentBatch readCommentBatch(Parcel in) {
                return new CommentBatch(in);
            }

            public CommentBatch[] newCommentBatchArray(int size) {
                return new CommentBatch[size];
            }
        };
    }

    public CommentBatch() {}

    /**
     * Reads content, then parentId. writeToParcel uses the same order because Parcel
     * values carry no names. content is rebuilt through BlogItem.CREATOR, so a list written as
     * null reads back as null.
     */
    protected CommentBatch(Parcel in) {
        content = in.createTypedArrayList(BlogItem.CREATOR);
        parentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(content);
        dest.writeString(parentId);
    }
}
