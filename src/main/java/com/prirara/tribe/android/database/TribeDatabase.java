/*
 * Stores plain model objects as SQLite rows by reflection. init opens the one shared instance.
 * save, querySingle and deleteAll each go through table(), which creates a class's table the first
 * time this instance touches it. Both save and querySingle take their field set from columns(),
 * and querySingle's type checks mirror the ones save writes with. Every data method is
 * synchronized on the instance, so calls from several threads run one at a time.
 */
package com.prirara.tribe.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's local data: one table per saved model, named after its class, with a column for each
 * public field; `id` is the key. Strings and numbers are stored as they are, anything else as
 * JSON.
 */
public class TribeDatabase extends SQLiteOpenHelper {

  /**
   * Set by init, which must run before get or any model call; until then get returns null.
   */
  private static TribeDatabase instance;

  /**
   * Holds the classes whose CREATE TABLE has run on this instance. A new instance from init starts
   * empty and issues it again, which IF NOT EXISTS makes harmless.
   */
  private final Set<Class<?>> tables = new HashSet<>();
  private final Gson gson = new Gson();

  private TribeDatabase(Context context) {
    super(context, "tribe.db", null, 1);
  }

  /**
   * Opens the database of this run of the app; the application calls it first thing.
   */
  public static synchronized void init(Context context) {
    if (instance != null) {
      instance.close();
    }
    instance = new TribeDatabase(context);
  }

  static synchronized TribeDatabase get() {
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Tables are made on first use.
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  private static List<Field> columns(Class<?> cls) {
    List<Field> columns = new ArrayList<>();
    for (Field field : cls.getFields()) {
      // Keeps public fields, inherited ones included, minus static and transient ones, so those
      // are neither stored nor read back.
      if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
        columns.add(field);
      }
    }
    return columns;
  }

  private synchronized SQLiteDatabase table(Class<?> cls) {
    SQLiteDatabase db = getWritableDatabase();
    // add returns true only the first time a class is seen, so the CREATE statement runs once per
    // class per instance.
    if (tables.add(cls)) {
      StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
      for (Field field : columns(cls)) {
        sql.append(field.getName()).append(field.getName().equals("id") ? " PRIMARY KEY, " : ", ");
      }
      // Drops the ", " left after the last column: for fields id and url, "(id PRIMARY KEY, url, "
      // becomes "(id PRIMARY KEY, url)".
      db.execSQL(sql.substring(0, sql.length() - 2) + ")");
    }
    return db;
  }

  synchronized void save(Object model) {
    ContentValues values = new ContentValues();
    try {
      for (Field field : columns(model.getClass())) {
        Object value = field.get(model);
        if (value == null) {
          values.putNull(field.getName());
        } else if (value instanceof String) {
          values.put(field.getName(), (String) value);
        } else if (value instanceof Boolean) {
          // Booleans go in as 1 or 0, which querySingle turns back with getInt != 0.
          values.put(field.getName(), (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
          values.put(field.getName(), ((Number) value).doubleValue());
        } else if (value instanceof Number) {
          // Integer, Long and any other Number that is not Double or Float is stored as a long.
          values.put(field.getName(), ((Number) value).longValue());
        } else {
          // Any other type, such as a List field, is written as Gson JSON text and read back with
          // the field's generic type.
          values.put(field.getName(), gson.toJson(value));
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // CONFLICT_REPLACE removes a row with the same id before inserting, so the saved object
    // replaces every column of the old row.
    table(model.getClass()).insertWithOnConflict(model.getClass().getSimpleName(), null, values,
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  synchronized <T> T querySingle(Class<T> cls, Condition condition) {
    // Limit "1" fetches at most one matching row; with no ORDER BY, SQLite decides which of
    // several matches comes back.
    Cursor cursor = table(cls).query(cls.getSimpleName(), null, condition.selection(), condition.args(),
        null, null, null, "1");
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      T model = cls.newInstance();
      for (Field field : columns(cls)) {
        int index = cursor.getColumnIndex(field.getName());
        // A field with no column in the table, or with a NULL cell, keeps its constructed value,
        // so a primitive stays 0 or false.
        if (index < 0 || cursor.isNull(index)) {
          continue;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
          field.set(model, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
          field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
          field.set(model, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
          field.set(model, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
          field.set(model, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
          field.set(model, cursor.getFloat(index));
        } else {
          field.set(model, gson.fromJson(cursor.getString(index), field.getGenericType()));
        }
      }
      return model;
    } catch (InstantiationException | IllegalAccessException e) {
      throw new IllegalStateException(e);
    } finally {
      cursor.close();
    }
  }

  synchronized void deleteAll(Class<?> cls) {
    // table() creates the table first, so clearing a model that was never saved does not fail; the
    // null where clause deletes every row.
    table(cls).delete(cls.getSimpleName(), null, null);
  }
}
