package com.prirara.tribe.android.database;

/**
 * column = value, with the value as an SQL parameter; a null value matches NULL.
 */
public class Condition {

  private final String column;
  private final String value;

  Condition(String column, String value) {
    this.column = column;
    this.value = value;
  }

  String selection() {
    return value == null ? column + " IS NULL" : column + " = ?";
  }

  String[] args() {
    return value == null ? null : new String[]{value};
  }
}
