package com.prirara.tribe.android.database;

/**
 * A model kept in the local database.
 */
public abstract class BaseModel {

  /**
   * Inserts this row, or replaces the one with the same id.
   */
  public void save() {
    TribeDatabase.get().save(this);
  }
}
