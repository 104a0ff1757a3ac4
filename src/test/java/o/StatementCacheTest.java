/*
 * Checks that emptying the statement cache closes what it held: a stub statement records its close
 * call in a flag, is put under key 1, and evictAll must set that flag.
 */
package o;

import static org.junit.Assert.assertTrue;

import com.squareup.sqldelight.db.SqlCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatementCacheTest {
    @Test
    public void evictingTheCachedStatementsClosesThem() {
        // A one-element array lets the anonymous class set the flag, because a captured local must
        // be effectively final.
        boolean[] closed = {false};
        SqlStatement statement = new SqlStatement() {
            @Override public void execute() { }
            @Override public SqlCursor executeQuery() { return null; }
            @Override public void close() { closed[0] = true; }
            @Override public void bindBytes(int index, byte[] bytes) { }
            @Override public void bindLong(int index, Long value) { }
            @Override public void bindDouble(int index, Double value) { }
            @Override public void bindString(int index, String value) { }
        };
        StatementCache cache = new StatementCache();
        cache.put(1, statement);
        cache.evictAll();
        assertTrue(closed[0]);
    }
}
