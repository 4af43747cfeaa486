/*
 * Holds a featured type string and a duration integer that Gson maps and that can be passed
 * between components as a Parcel. The type is written before the duration, and the Parcel
 * constructor reached through CREATOR reads them in that order.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeaturedSlot implements Parcelable
{

    @SerializedName("featuredDuration")
    public int featuredDuration;
    @SerializedName("featuredType")
    public String featuredType;

    public FeaturedSlot() {}

    /**
     * 返回当前对象中包含的封送处理对象的描述信息。此字段的值为 0 或
     * {@link #CONTENTS_FILE_DESCRIPTOR}。
     *
     * @return 当前对象中包含的封送处理对象的描述信息
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将当前对象转换成一个{@link Parcel}。仅在接口需要传递此类的对象实例时才会调用，
     * 因此应确保实现的高效。
     * <p/>
     * <strong>注意:</strong>必须同时用静态的
     * {@link Parcelable.Creator Parcelable.Creator} 对象来实现 <code>Parcelable</code> 接口。
     *
     * @param dest  包含已封送处理数据的 Parcel
     * @param flags 如何封送处理此对象的其他标志。可包含
     *              {@link #PARCELABLE_WRITE_RETURN_VALUE}。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the order the fields are declared in. What matters is that the
        // constructor reads featuredType first and featuredDuration second. For example, type "x"
        // then 30 comes back as type "x" with duration 30.
        dest.writeString(featuredType);
        dest.writeInt(featuredDuration);
    }

    public static final Parcelable.Creator<FeaturedSlot> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFeaturedSlot(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newFeaturedSlotArray(size);
        }

        public FeaturedSlot readFeaturedSlot(Parcel in) {
            return new FeaturedSlot(in);
        }

        public FeaturedSlot[] newFeaturedSlotArray(int size) {
            return new FeaturedSlot[size];
        }
    };
    protected FeaturedSlot(Parcel in) {
        featuredType = in.readString();
        featuredDuration = in.readInt();
    }
}
