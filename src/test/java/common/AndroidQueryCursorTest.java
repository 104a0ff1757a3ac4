/*
 * Wraps a two-row MatrixCursor in AndroidQueryCursor and reads it back. next() moves row by row
 * and returns false past the last row. Column reads by index give null where the row holds null,
 * and closing the wrapper closes the wrapped cursor.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidQueryCursorTest {

    @Test
    public void readsRowsAndGivesNullForNullColumns() {
        MatrixCursor rows = new MatrixCursor(new String[]{"name", "count"});
        rows.addRow(new Object[]{"a", 7L});
        rows.addRow(new Object[]{null, null});
        AndroidQueryCursor cursor = new AndroidQueryCursor(rows);
        assertTrue(cursor.next());
        assertEquals("a", cursor.getString(0));
        // getLong returns a boxed Long, which is how the null column in the second row reads as
        // null instead of 0.
        assertEquals(Long.valueOf(7), cursor.getLong(1));
        assertTrue(cursor.next());
        assertNull(cursor.getString(0));
        assertNull(cursor.getLong(1));
        assertFalse(cursor.next());
        cursor.close();
        assertTrue(rows.isClosed());
    }
}
