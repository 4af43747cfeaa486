package com.prirara.tribe.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's answer to a member's action (e.g. a posted comment), with the reputation it
 * earned: the increment, the new total and level, and a description of why.
 */
public class BaseEntity implements Parcelable {

  public int increment;
  public int total;
  public int level;
  public String description;

  public BaseEntity() {
  }

  protected BaseEntity(Parcel in) {
    increment = in.readInt();
    total = in.readInt();
    level = in.readInt();
    description = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(increment);
    dest.writeInt(total);
    dest.writeInt(level);
    dest.writeString(description);
  }
}
