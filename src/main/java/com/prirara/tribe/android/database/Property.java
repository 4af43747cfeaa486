package com.prirara.tribe.android.database;

/**
 * A column of a model's table, for conditions such as UserModel.communityId.eq(id).
 */
public class Property {

  private final String column;

  public Property(String column) {
    this.column = column;
  }

  public Condition eq(String value) {
    return new Condition(column, value);
  }
}
