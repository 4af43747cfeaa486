package com.prirara.tribe.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A comment on a post (blogId), or a message on a member's wall. Two copies of one comment, e.g.
 * from a like event and from a list, are equal by id. A reply names its thread's first comment
 * (parentId); image is a picture's URL; likedBy holds the ids of the members who like it.
 */
public class Comment implements Parcelable {

  public String id;
  public String blogId;
  public boolean liked;
  public String content;
  public String image;
  public String parentId;
  public AccountInfo member;
  public List<String> likedBy;

  public Comment() {
  }

  protected Comment(Parcel in) {
    id = in.readString();
    blogId = in.readString();
    liked = in.readByte() != 0;
    content = in.readString();
    image = in.readString();
    parentId = in.readString();
    member = in.readParcelable(AccountInfo.class.getClassLoader());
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
    dest.writeString(content);
    dest.writeString(image);
    dest.writeString(parentId);
    dest.writeParcelable(member, flags);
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
