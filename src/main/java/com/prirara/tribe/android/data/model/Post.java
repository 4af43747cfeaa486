/*
 * A post as the feed and detail screens carry it. It is parceled by writing and reading its fields
 * in the same fixed order, with the author and each body block parceled by their own classes.
 */
package com.prirara.tribe.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A member's post: its author, title, body blocks and counts, and whether the signed-in member
 * liked it.
 */
public class Post implements Parcelable {

  public String id;
  public AccountInfo user;
  public String title;
  public List<BlogItem> blogItems;
  public int likesCount;
  public int commentsCount;
  public boolean praised;

  public Post() {
  }

  protected Post(Parcel in) {
    id = in.readString();
    user = in.readParcelable(AccountInfo.class.getClassLoader());
    title = in.readString();
    // Pairs with writeTypedList: each block is rebuilt through BlogItem.CREATOR, and a null list
    // that was written comes back null.
    blogItems = in.createTypedArrayList(BlogItem.CREATOR);
    likesCount = in.readInt();
    commentsCount = in.readInt();
    praised = in.readByte() != 0;
  }

  /**
   * Returns the count as text for display; a likesCount of 12 gives "12".
   */
  public String getPraiseText() {
    return String.valueOf(likesCount);
  }

  /**
   * Works the same way for commentsCount; for example, 0 gives "0".
   */
  public String getCommentText() {
    return String.valueOf(commentsCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeParcelable(user, flags);
    dest.writeString(title);
    dest.writeTypedList(blogItems);
    dest.writeInt(likesCount);
    dest.writeInt(commentsCount);
    dest.writeByte(praised ? (byte) 1 : (byte) 0);
  }

  public static final Creator<Post> CREATOR = new Creator<Post>() {
    @Override
    public Post createFromParcel(Parcel in) {
      return new Post(in);
    }

    @Override
    public Post[] newArray(int size) {
      return new Post[size];
    }
  };
}
