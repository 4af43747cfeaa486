/*
 * A Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an item comes back from a Parcel as a fresh, empty object.
 */
package com.prirara.tribe.android.module.topicselect.model;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class TopicSelectItem implements Parcelable {
    static {
        fixHelper.fixfunc(new int[]{2097, 2098});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public TopicSelectItem() {
    }

    protected TopicSelectItem(Parcel in) {
    }

    /**
     * Android finds the creator by the name CREATOR. createFromParcel goes through the protected
     * constructor, and newArray sizes arrays for typed reads.
     */
    public static Parcelable.Creator<TopicSelectItem> CREATOR = new Parcelable.Creator<TopicSelectItem>() {
        static {
            fixHelper.fixfunc(new int[]{3940, 3941, 3942, 3943});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        @Override
        public TopicSelectItem createFromParcel(Parcel source) {
            return new TopicSelectItem(source);
        }

        @Override
        public TopicSelectItem[] newArray(int size) {
            return new TopicSelectItem[size];
        }
    };
}
