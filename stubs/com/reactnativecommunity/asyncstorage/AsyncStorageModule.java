// Stand-in for react-native-async-storage's native module (an npm package, not served as a Maven
// artifact): keeps the scripts' key-value pairs in the catalystLocalStorage table of the "RKStorage"
// database, through the tree's helpers for that table (o.LocalStorageDb).
package com.reactnativecommunity.asyncstorage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import o.LocalStorageDb;

/**
 * Every method here runs at once on the thread that calls it, while the library queues each
 * storage call on a serial background executor.
 */
public class AsyncStorageModule extends ReactContextBaseJavaModule {
    private static final String TABLE = "catalystLocalStorage";
    private final SQLiteOpenHelper helper;

    public AsyncStorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        helper = new SQLiteOpenHelper(reactContext, "RKStorage", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public String getName() {
        return "RNCAsyncStorage";
    }

    @Override
    public void invalidate() {
        helper.close();
    }

    /** Answers [[key, value], ...] in the keys' order; a missing key's value is null. */
    @ReactMethod
    public void multiGet(ReadableArray keys, Callback callback) {
        SQLiteDatabase db = helper.getReadableDatabase();
        WritableArray data = new JavaOnlyArray();
        for (int i = 0; i < keys.size(); i++) {
            WritableArray pair = new JavaOnlyArray();
            pair.pushString(keys.getString(i));
            pair.pushString(LocalStorageDb.getValue(db, keys.getString(i)));
            data.pushArray(pair);
        }
        callback.invoke(null, data);
    }

    @ReactMethod
    public void multiSet(ReadableArray keyValueArray, Callback callback) {
        write(keyValueArray, false, callback);
    }

    /** Deep-merges each JSON object value into the stored one (a new key is stored as given). */
    @ReactMethod
    public void multiMerge(ReadableArray keyValueArray, Callback callback) {
        write(keyValueArray, true, callback);
    }

    @ReactMethod
    public void multiRemove(ReadableArray keys, Callback callback) {
        String[] names = LocalStorageDb.readStrings(keys, 0, keys.size());
        // All keys go into one DELETE here, while the library deletes them in batches of at most
        // 999 keys.
        helper.getWritableDatabase().delete(TABLE, LocalStorageDb.placeholders(names.length), names);
        callback.invoke();
    }

    @ReactMethod
    public void clear(Callback callback) {
        helper.getWritableDatabase().delete(TABLE, null, null);
        callback.invoke();
    }

    @ReactMethod
    public void getAllKeys(Callback callback) {
        WritableArray keys = new JavaOnlyArray();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] {"key"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                keys.pushString(cursor.getString(0));
            }
        }
        callback.invoke(null, keys);
    }

    /** All pairs are written in one transaction: on a failure none is, and the error names the key. */
    private void write(ReadableArray keyValueArray, boolean merge, Callback callback) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String failedKey = null;
        db.beginTransaction();
        try {
            for (int i = 0; i < keyValueArray.size() && failedKey == null; i++) {
                ReadableArray pair = keyValueArray.getArray(i);
                String key = pair.getString(0);
                String value = pair.getString(1);
                boolean written;
                try {
                    written = merge ? LocalStorageDb.mergeAndInsert(db, key, value) : insert(db, key, value);
                } catch (org.json.JSONException e) {
                    written = false;
                }
                if (!written) {
                    failedKey = key;
                }
            }
            if (failedKey == null) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
        if (failedKey == null) {
            callback.invoke();
        } else {
            WritableMap error = new JavaOnlyMap();
            error.putString("message", "Failed to write value for key " + failedKey);
            error.putString("key", failedKey);
            callback.invoke(error);
        }
    }

    private static boolean insert(SQLiteDatabase db, String key, String value) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("key", key);
        values.put("value", value);
        return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
