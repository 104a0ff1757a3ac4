/*
 * Opens an in-memory database through the androidx framework helper and checks that SqliteDriver
 * writes a bound row and reads it back through a SQLDelight cursor.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.squareup.sqldelight.db.SqlCursor;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteDriverTest {
    @Test
    public void aDriverOnADatabaseWritesRowsAndReadsThemBack() throws Exception {
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase d) {
                                d.execSQL("CREATE TABLE t (name TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase d, int from, int to) {
                            }
                        }).build()).getWritableDatabase();
        SqliteDriver driver = new SqliteDriver(db);
        // The arguments are the statement's identifier, the SQL, the number of parameters and a
        // binder that fills parameter 1; Unit.INSTANCE is what the Kotlin lambda returns when
        // written in Java.
        driver.execute(1, "INSERT INTO t VALUES (?)", 1, statement -> {
            statement.bindString(1, "a");
            return Unit.INSTANCE;
        });
        // A query with no parameters passes 0 and a null binder.
        SqlCursor cursor = driver.executeQuery(2, "SELECT name FROM t", 0, null);
        assertTrue(cursor.next());
        assertEquals("a", cursor.getString(0));
        assertFalse(cursor.next());
        cursor.close();
        driver.close();
    }
}
