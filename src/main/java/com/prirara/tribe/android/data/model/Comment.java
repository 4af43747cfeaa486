package com.prirara.tribe.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a post (blogId), or a message on a member's wall. Two copies of one comment, e.g.
 * from a like event and from a list, are equal by id.
 */
public class Comment implements Parcelable {

  public String id;
  public String blogId;
  public boolean liked;

  public Comment() {
  }

  protected Comment(Parcel in) {
    id = in.readString();
    blogId = in.readString();
    liked = in.readByte() != 0;
  }

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof Comment && id != null && id.equals(((Comment) o).id);
  }

  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(blogId);
    dest.writeByte(liked ? (byte) 1 : (byte) 0);
  }

  public static final Creator<Comment> CREATOR = new Creator<Comment>() {
    @Override
    public Comment createFromParcel(Parcel in) {
      return new Comment(in);
    }

    @Override
    public Comment[] newArray(int size) {
      return new Comment[size];
    }
  };
}
