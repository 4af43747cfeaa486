/*
 * Extends BaseEntity with one nested ExtraInfo value, which is added to the Parcel form after the
 * parent's fields.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.data.model.BaseEntity;

public class ExtendedPost extends BaseEntity
{
    public static final Parcelable.Creator<ExtendedPost> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readExtendedPost(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newExtendedPostArray(size);
        }

        public ExtendedPost readExtendedPost(Parcel in) {
            return new ExtendedPost(in);
        }

        public ExtendedPost[] newExtendedPostArray(int size) {
            return new ExtendedPost[size];
        }
    };
    @SerializedName("extended")
    public ExtraInfo extended;

    public ExtendedPost() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first because the Parcel constructor calls super(in)
        // before it reads extended. Reversing either order would misalign every value.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(extended, flags);
    }

    protected ExtendedPost(Parcel in) {
        super(in);
        // The ExtraInfo class loader resolves the class name that writeParcelable stored. A null
        // extended written that way reads back as null.
        extended = in.readParcelable(ExtraInfo.class.getClassLoader());
    }
}
