/*
 * Holds a list of posts and a list of account entries that Gson maps and that can be passed inside
 * a Parcel. Both lists go through the generic writeList/readList path, posts first, and the
 * constructor that CREATOR calls fills fresh lists in that order.
 */
package com.prirara.tribe.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Post;

import java.util.ArrayList;
import java.util.List;

public class PostUserList implements Parcelable
{
    @SerializedName("posts")
    public List<Post> posts;
    @SerializedName("users")
    public List<AccountInfo> users;


    public PostUserList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(posts);
        dest.writeList(users);
    }

    public static final Parcelable.Creator<PostUserList> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readPostUserList(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newPostUserListArray(size);
        }

        public PostUserList readPostUserList(Parcel in) {
            return new PostUserList(in);
        }

        public PostUserList[] newPostUserListArray(int size) {
            return new PostUserList[size];
        }
    };

    protected PostUserList(Parcel in) {
        posts = new ArrayList<>();
        // readList adds into the list it is given, so each list is created first. As a result the
        // fields are non-null after reading even if they were null before writing. Each class
        // loader resolves the element classes.
        in.readList(posts, Post.class.getClassLoader());
        users = new ArrayList<>();
        in.readList(users, AccountInfo.class.getClassLoader());
    }
}
