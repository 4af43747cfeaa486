/*
 * Deletes every saved row of a model class through the shared TribeDatabase.
 */
package com.prirara.tribe.android.database;

public class DeleteHelper {

  public static void deleteAll(Class<?> cls) {
    TribeDatabase.get().deleteAll(cls);
  }
}
