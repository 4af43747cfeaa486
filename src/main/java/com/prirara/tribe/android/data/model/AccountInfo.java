package com.prirara.tribe.android.data.model;

import com.prirara.tribe.android.database.BaseModel;

/**
 * A member; the signed-in one is kept in the local database.
 */
public class AccountInfo extends BaseModel {

  public String id;
  public String userId;
  public String communityId;
  public String nickName;
  public String avatar;
  public String mobilePhoneNumber;
  public String sessionToken;
}
