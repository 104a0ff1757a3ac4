/*
 * Runs raw SQL against one process-wide SQLiteOpenHelper obtained through Companion.getInstance
 * and returns the rows as lists of column-name-to-value maps. query and batchQuery both go through
 * queryList, which reads every row of the cursor into an ordered map and converts each cell with
 * readColumn; results are wrapped under the key "response". The helper opens at version 1, and its
 * onCreate and onUpgrade run no statements, so it creates no tables itself. deleteDatabase removes
 * a named database file through the context stored at construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SqliteDbHelper extends SQLiteOpenHelper {
    /**
     * Holds the factory methods; its byte constructor only forwards to the private one.
     */
    public static final Companion companion = new Companion((byte) 0);
    /**
     * The shared helper that getInstance fills on first use and that later calls return.
     */
    private static SqliteDbHelper sqliteDBHelper;
    /**
     * Weak, so the helper does not keep the context alive; deleteDatabase fails once the context
     * has been collected.
     */
    private final WeakReference<Context> contextRef;
    private SQLiteDatabase database;

    private SqliteDbHelper(Context context, String name) {
        super(context, name, null, 1);
        this.contextRef = new WeakReference(context);
    }

    public SqliteDbHelper(Context context, String name, byte marker) {
        this(context, name);
    }

    public static final SqliteDbHelper getSqliteDBHelper() {
        return sqliteDBHelper;
    }

    public static final void setSqliteDBHelper(SqliteDbHelper helper) {
        sqliteDBHelper = helper;
    }

    /**
     * Falls back to getWritableDatabase whenever the field is null, which opens or creates the
     * file at version 1.
     */
    public final SQLiteDatabase getDatabase() {
        SQLiteDatabase database = this.database;
        if (database == null) {
            database = getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    /**
     * Goes through getDatabase, so a database that is not open yet is opened just to be closed.
     */
    public final void closeDatabase() {
        SQLiteDatabase database = getDatabase();
        if (database != null) {
            database.close();
        }
    }

    /**
     * For example "SELECT 1 AS a" yields {"response": [{"a": 1L}]}; a query with no rows yields an
     * empty list under the same key.
     */
    public final HashMap<String, Serializable> query(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        HashMap<String, Serializable> result = new HashMap();
        ((Map) result).put("response", (Serializable) queryList(query));
        return result;
    }

    /**
     * Queries run in order, each result in its own one-entry map keyed by its position, so
     * ["SELECT 1 AS a", "SELECT 2 AS b"] gives {"response": [{"0": [{"a": 1}]}, {"1": [{"b":
     * 2}]}]}. An empty list gives an empty array; a failing query throws and the earlier results
     * are not returned.
     */
    public final HashMap<String, Serializable> batchQuery(ArrayList<String> queries) {
        Intrinsics.checkNotNullParameter(queries, "queries");
        ArrayList<HashMap<String, Serializable>> returnArray = new ArrayList();
        int n = queries.size();
        for (int i = 0; i < n; i++) {
            HashMap<String, Serializable> response = new HashMap();
            Object obj = queries.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "queries[i]");
            response.put(String.valueOf(i), queryList((String) obj));
            returnArray.add(response);
        }
        HashMap<String, Serializable> response2 = new HashMap();
        response2.put("response", returnArray);
        return response2;
    }

    public final void deleteDatabase(String dbName) {
        Intrinsics.checkNotNullParameter(dbName, "dbName");
        // A missing context and any error from deleteDatabase leave through sneakyThrow as the
        // same exception, unchecked, so callers see it without a throws clause.
        try {
            Context context = (Context) this.contextRef.get();
            if (context == null) {
                throw new Exception("Context is null");
            }
            SQLiteDatabase.deleteDatabase(context.getDatabasePath(dbName));
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cursor is closed in finally even if reading a row throws. LinkedHashMap keeps the column
     * order; if two columns share a name, the later value replaces the earlier one in that row.
     */
    private final ArrayList<LinkedHashMap<String, Serializable>> queryList(String query) {
        ArrayList<LinkedHashMap<String, Serializable>> arr = new ArrayList();
        SQLiteDatabase database = getDatabase();
        Cursor cursor = null;
        if (database != null) {
            cursor = database.rawQuery(query, null);
        }
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int n = cursor.getColumnCount();
                    LinkedHashMap<String, Serializable> item = new LinkedHashMap();
                    for (int i = 0; i < n; i++) {
                        String str = cursor.getColumnName(i);
                        Intrinsics.checkNotNullExpressionValue(str, "cursor.getColumnName(i)");
                        item.put(str, readColumn(cursor, i));
                    }
                    arr.add(item);
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
        }
        return arr;
    }

    /**
     * The cases follow Cursor.FIELD_TYPE_*: 1 is an integer returned as Long, 2 a float as Double,
     * 3 a string, 4 a blob as byte[]; a NULL cell (type 0) maps to null.
     */
    private static Serializable readColumn(Cursor cursor, int index) {
        switch (cursor.getType(index)) {
            case 1:
                return Long.valueOf(cursor.getLong(index));
            case 2:
                return Double.valueOf(cursor.getDouble(index));
            case 3:
                return cursor.getString(index);
            case 4:
                return cursor.getBlob(index);
            default:
                return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original exception propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * Synchronized on the companion; the first call's context and name create the helper, and
         * later calls return it whatever name they pass.
         */
        public final SqliteDbHelper getInstance(Context context, String name) {
            SqliteDbHelper sqliteDbHelper;
            synchronized (this) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(name, "name");
                sqliteDbHelper = null;
                if (SqliteDbHelper.getSqliteDBHelper() == null) {
                    SqliteDbHelper.setSqliteDBHelper(new SqliteDbHelper(context, name, (byte) 0));
                }
                SqliteDbHelper instance = SqliteDbHelper.getSqliteDBHelper();
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sqliteDBHelper");
                } else {
                    sqliteDbHelper = instance;
                }
            }
            return sqliteDbHelper;
        }

        /**
         * Not synchronized; returns null until getInstance has run.
         */
        public static SqliteDbHelper getInstanceOrNull() {
            if (SqliteDbHelper.getSqliteDBHelper() != null) {
                SqliteDbHelper instance = SqliteDbHelper.getSqliteDBHelper();
                if (instance != null) {
                    return instance;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sqliteDBHelper");
            }
            return null;
        }
    }
}
