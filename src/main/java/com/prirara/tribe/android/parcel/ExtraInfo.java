package com.prirara.tribe.android.parcel;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class ExtraInfo implements Parcelable
{
    /**
     * Null until initCreator assigns it during class initialisation.
     */
    public static Parcelable.Creator<ExtraInfo> CREATOR = null;
    /**
     * It has no SerializedName, so Gson uses the field name "info" as the JSON key.
     */
    public String info;

    static {
        // Hands the listed method ids to the hot-fix helper.
        fixHelper.fixfunc(new int[]{81, 82});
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
                return readExtraInfo(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newExtraInfoArray(size);
            }

            public ExtraInfo readExtraInfo(Parcel in) {
                return new ExtraInfo(in);
            }

            public ExtraInfo[] newExtraInfoArray(int size) {
                return new ExtraInfo[size];
            }
        };
    }

    public ExtraInfo() {}

    /**
     * Reads a single string, so writeToParcel writes exactly one string. A null
     * written comes back null.
     */
    protected ExtraInfo(Parcel in) {
        info = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info);
    }
}
