/*
 * Checks SupportSqlStatement and BindingQuery against an in-memory database with text, integer,
 * real and blob columns. One compiled insert is reused for two rows, the second binding null for
 * every nullable type, and a query then reads both rows back in name order. Each cursor getter
 * returns null for a SQL NULL rather than a default value.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.squareup.sqldelight.db.SqlCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteStatementsTest {
    @Test
    public void statementWritesRowsAndQueryReadsThemBackWithNulls() throws Exception {
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase d) {
                                d.execSQL("CREATE TABLE t (name TEXT, score INTEGER, ratio REAL, data BLOB)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase d, int from, int to) {
                            }
                        }).build()).getWritableDatabase();
        // One compiled statement serves both inserts, so the second row's bindings replace the
        // first row's before its execute.
        SupportSqlStatement insert = new SupportSqlStatement(db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?)"));
        insert.bindString(1, "a");
        insert.bindLong(2, 7L);
        insert.bindDouble(3, 0.5);
        insert.bindBytes(4, new byte[]{1});
        insert.execute();
        insert.bindString(1, "b");
        // Passing null for a boxed Long, Double or byte array binds SQL NULL.
        insert.bindLong(2, null);
        insert.bindDouble(3, null);
        insert.bindBytes(4, null);
        insert.execute();
        insert.close();

        // The 1 matches the single placeholder in the SQL.
        BindingQuery query = new BindingQuery("SELECT name, score, ratio, data FROM t WHERE name >= ? ORDER BY name", db, 1);
        query.bindString(1, "b");
        query.bindString(1, "a"); // the latest binding of an index is the one used
        // With "a" bound, name >= "a" matches both rows, where the earlier "b" would have matched
        // only one.
        SqlCursor cursor = query.executeQuery();
        assertTrue(cursor.next());
        assertEquals("a", cursor.getString(0));
        // getLong returns a boxed Long, so it is compared with Long.valueOf(7) and can be null
        // below.
        assertEquals(Long.valueOf(7), cursor.getLong(1));
        // A delta of 0.0 asks for an exact match, which holds because 0.5 is exactly representable
        // as a double.
        assertEquals(0.5, cursor.getDouble(2), 0.0);
        assertArrayEquals(new byte[]{1}, cursor.getBytes(3));
        assertTrue(cursor.next());
        assertEquals("b", cursor.getString(0));
        // The second row's NULL columns come back as null from each getter.
        assertNull(cursor.getLong(1));
        assertNull(cursor.getDouble(2));
        assertNull(cursor.getBytes(3));
        assertFalse(cursor.next());
        cursor.close();
    }
}
