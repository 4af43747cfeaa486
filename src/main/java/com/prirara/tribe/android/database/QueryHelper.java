package com.prirara.tribe.android.database;

public class QueryHelper {

  /**
   * The first saved row that meets the condition, or null.
   */
  public static <T> T querySingle(Class<T> cls, Condition condition) {
    return TribeDatabase.get().querySingle(cls, condition);
  }
}
