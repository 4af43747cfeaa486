package com.prirara.tribe.android.parcel;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

public class MetaEntry implements Parcelable
{
    /**
     * Null until initCreator assigns it during class initialisation.
     */
    public static Parcelable.Creator<MetaEntry> CREATOR = null;

    @SerializedName("metaData")
    public String metaData;
    @SerializedName("name")
    public String name;

    static {
        // Hands the listed method ids to the hot-fix helper.
        fixHelper.fixfunc(new int[]{104, 105});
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
                return readMetaEntry(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newMetaEntryArray(size);
            }

            public MetaEntry readMetaEntry(Parcel in) {
                return new MetaEntry(in);
            }

            public MetaEntry[] newMetaEntryArray(int size) {
                return new MetaEntry[size];
            }
        };
    }

    public MetaEntry() {}

    /**
     * name is the first argument here, while the field declarations list metaData first.
     */
    public MetaEntry(String name, String metaData) {
        this.name = name;
        this.metaData = metaData;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(metaData);
    }
    /**
     * Reads name, then metaData, the same order as the constructor arguments. writeToParcel
     * writes them in this order.
     */
    protected MetaEntry(Parcel in) {
        name = in.readString();
        metaData = in.readString();
    }
}
