/*
 * A member's profile and session data, passed between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both in step.
 */
package com.prirara.tribe.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirara.tribe.android.database.BaseModel;

import java.util.List;

/**
 * A member; the signed-in one is kept in the local database.
 */
public class AccountInfo extends BaseModel implements Parcelable {

  public String id;
  public String userId;
  public String communityId;
  public String nickName;
  public String avatar;
  public String mobilePhoneNumber;
  /**
   * sessionToken is written into the parcel with the rest, so any Intent or Bundle carrying this
   * object carries the token too.
   */
  public String sessionToken;
  public String signature;
  public String introduction;
  public int reputation;
  public int level;
  public int followingCount;
  public int followerCount;
  /**
   * Image URLs of the profile's background slideshow.
   */
  public List<String> walls;
  public boolean followed;
  public boolean mutual;

  public AccountInfo() {
  }

  protected AccountInfo(Parcel in) {
    id = in.readString();
    userId = in.readString();
    communityId = in.readString();
    nickName = in.readString();
    avatar = in.readString();
    mobilePhoneNumber = in.readString();
    sessionToken = in.readString();
    signature = in.readString();
    introduction = in.readString();
    reputation = in.readInt();
    level = in.readInt();
    followingCount = in.readInt();
    followerCount = in.readInt();
    // createStringArrayList gives null when writeStringList wrote a null list, so walls may be
    // null after unparceling.
    walls = in.createStringArrayList();
    // Booleans travel as one byte each, 1 for true and 0 for false; any nonzero byte reads as
    // true.
    followed = in.readByte() != 0;
    mutual = in.readByte() != 0;
  }

  public String getSignature() {
    return signature;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(userId);
    dest.writeString(communityId);
    dest.writeString(nickName);
    dest.writeString(avatar);
    dest.writeString(mobilePhoneNumber);
    dest.writeString(sessionToken);
    dest.writeString(signature);
    dest.writeString(introduction);
    dest.writeInt(reputation);
    dest.writeInt(level);
    dest.writeInt(followingCount);
    dest.writeInt(followerCount);
    dest.writeStringList(walls);
    dest.writeByte(followed ? (byte) 1 : (byte) 0);
    dest.writeByte(mutual ? (byte) 1 : (byte) 0);
  }

  /**
   * Android finds the creator by the field name CREATOR, which must stay public static.
   */
  public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
    @Override
    public AccountInfo createFromParcel(Parcel in) {
      return new AccountInfo(in);
    }

    @Override
    public AccountInfo[] newArray(int size) {
      return new AccountInfo[size];
    }
  };
}
