/*
 * Reads and writes key/value rows of the catalystLocalStorage SQLite table, and builds IN clauses
 * and key arrays for queries. mergeAndInsert reads the stored value through getValue, deep-merges
 * the new JSON object into it, and writes the result back through insertRow.
 */
package o;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query, insert and merge helpers for the catalystLocalStorage table
 */
public class LocalStorageDb {

  /**
   * Returns a SQLite query parametrized statement for a string array of keys
   * @return "key IN (?, ?, ...)"
   */
  public static String placeholders(int count) {
    // Example: count 3 gives "key IN (?, ?, ?)" and count 0 gives "key IN ()"; a negative count
    // throws NegativeArraySizeException.
    String[] markers = new String[count];
    Arrays.fill(markers, "?");
    return "key IN (" + TextUtils.join(", ", markers) + ")";
  }

  /**
   * Convert itemsToRead string keys of a ReadableArray, starting at startAt, to a Java String[]
   */
  public static String[] readStrings(ReadableArray keys, int startAt, int itemsToRead) {
    String[] stringKeys = new String[itemsToRead];
    for (int idx = 0; idx < itemsToRead; idx++) {
      // Reads positions startAt through startAt + itemsToRead - 1, so the caller must keep that
      // range inside the array.
      stringKeys[idx] = keys.getString(startAt + idx);
    }
    return stringKeys;
  }

  public static String getValue(SQLiteDatabase db, String key) {
    final Cursor c = db.query(
      "catalystLocalStorage",
      new String[] { "value" },
      "key=?",
      new String[] { key },
      null,
      null,
      null);

    try {
      // No matching row returns null, which mergeAndInsert treats as nothing to merge.
      if (!c.moveToFirst()) {
        return null;
      }

      return c.getString(0);
    } finally {
      // The finally block closes the cursor on both the found and the not-found path.
      c.close();
    }
  }

  static boolean insertRow(SQLiteDatabase db, String key, String value) {
    ContentValues values = new ContentValues();
    values.put("key", key);
    values.put("value", value);

    // CONFLICT_REPLACE removes a row that conflicts on a unique constraint and inserts the new
    // one; other failures return -1.
    long inserted = db.insertWithOnConflict(
      "catalystLocalStorage",
      null,
      values,
      SQLiteDatabase.CONFLICT_REPLACE);

    return -1 != inserted;
  }

  public static boolean mergeAndInsert(SQLiteDatabase db, String key, String value) throws JSONException {
    String oldValue = getValue(db, key);
    // Without a stored value, the new string is written as given and is never parsed.
    if (oldValue != null) {
      // Both strings must parse as JSON objects, or a JSONException is thrown before anything is
      // written.
      JSONObject oldJSON = new JSONObject(oldValue);
      mergeJson(oldJSON, new JSONObject(value));
      value = oldJSON.toString();
    }

    return insertRow(db, key, value);
  }

  private static void mergeJson(JSONObject oldJSON, JSONObject newJSON) throws JSONException {
    Iterator<String> keys = newJSON.keys();

    while (keys.hasNext()) {
      String key = keys.next();
      JSONObject newSubJson = newJSON.optJSONObject(key);
      JSONObject oldSubJson = oldJSON.optJSONObject(key);

      // The merge recurses only when both sides hold objects; otherwise the new value, arrays
      // included, replaces the old one. Keys present only in the old object are kept. Example: old
      // {"a":{"x":1},"b":1} and new {"a":{"y":2},"b":[2]} give {"a":{"x":1,"y":2},"b":[2]}.
      if (newSubJson != null && oldSubJson != null) {
        mergeJson(oldSubJson, newSubJson);
        oldJSON.put(key, oldSubJson);
      } else {
        oldJSON.put(key, newJSON.get(key));
      }
    }
  }
}
