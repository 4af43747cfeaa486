/*
 * Holds a nickname, avatar URL and old password as Gson-mapped fields on an observable
 * data-binding model that can also travel inside a Parcel. writeToParcel flattens the three
 * strings in a fixed order, and CREATOR rebuilds an instance by handing the Parcel to the
 * protected constructor, which reads them back in that same order.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountProfile extends android.databinding.BaseObservable implements Parcelable
{

    @SerializedName("nickName")
    public String nickName;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("oldPassword")
    public String oldPassword;

    public AccountProfile() {}


    /**
     * Leaves avatarUrl and oldPassword null.
     */
    public AccountProfile(String nickName) {
        this.nickName = nickName;
    }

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
        // The order is avatarUrl, nickName, oldPassword. The Parcel constructor reads in exactly
        // this order because values are matched by position, so reordering only one side would put
        // values into the wrong fields.
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeString(oldPassword);
    }

    /**
     * Both interface methods pass the work to typed helpers, and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Parcelable.Creator<AccountProfile> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readAccountProfile(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newAccountProfileArray(size);
        }

        public AccountProfile readAccountProfile(Parcel in) {
            return new AccountProfile(in);
        }

        public AccountProfile[] newAccountProfileArray(int size) {
            return new AccountProfile[size];
        }
    };
    protected AccountProfile(Parcel in) {
        avatarUrl = in.readString();
        nickName = in.readString();
        oldPassword = in.readString();
    }
}
