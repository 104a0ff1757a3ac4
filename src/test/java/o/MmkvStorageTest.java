/*
 * Writes an int and a boolean to a named store and reads them back through the typed getters. The
 * int read as a string comes back as its decimal text, and a key never written yields the given
 * default.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.device.store.database.ValueType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvStorageTest {
    @Test
    public void intsAreKeptAsTextAndReadBackByTypeWithTheDefaultForMissingKeys() {
        MmkvStorage storage = new MmkvStorage(RuntimeEnvironment.getApplication(), "test-store");
        storage.putInt("count", 42);
        storage.putBoolean("on", true);

        assertEquals(42, storage.getInt("count", 0, ValueType.INT));
        assertEquals("42", storage.getString("count", "", ValueType.STRING));
        assertTrue(storage.getBoolean("on", false, ValueType.BOOLEAN));
        // "missing" was never written, so the default 7 comes back.
        assertEquals(7, storage.getInt("missing", 7, ValueType.INT));
    }
}
