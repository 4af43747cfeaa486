package com.prirara.tribe.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of a post's body: its type ("image" for a picture) and its data (the image URL for a
 * picture).
 */
public class BlogItem implements Parcelable {

  public String type;
  public String data;

  public BlogItem() {
  }

  protected BlogItem(Parcel in) {
    type = in.readString();
    data = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type);
    dest.writeString(data);
  }

  public static final Creator<BlogItem> CREATOR = new Creator<BlogItem>() {
    @Override
    public BlogItem createFromParcel(Parcel in) {
      return new BlogItem(in);
    }

    @Override
    public BlogItem[] newArray(int size) {
      return new BlogItem[size];
    }
  };
}
