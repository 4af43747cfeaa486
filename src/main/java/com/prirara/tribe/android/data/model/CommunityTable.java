package com.prirara.tribe.android.data.model;

import com.prirara.tribe.android.database.Property;

/**
 * The columns of Community's table that queries use.
 */
public class CommunityTable {

  public static final Property id = new Property("id");
}
