package com.prirara.tribe.android.data.model;

import com.prirara.tribe.android.database.Property;

/**
 * The columns of AccountInfo's table that queries use.
 */
public class UserModel {

  public static final Property communityId = new Property("communityId");
}
