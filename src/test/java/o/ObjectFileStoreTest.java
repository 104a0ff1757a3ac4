/*
 * Exercises ObjectFileStore against the Robolectric app's storage. It checks that one instance
 * serves each file name, that a read before any write returns null, that each write replaces the
 * previous object, and that a read returns null again after delete.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectFileStoreTest {
    @Test
    public void aWrittenObjectReadsBackUntilDeletedAndOneStoreServesEachName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ObjectFileStore store = ObjectFileStore.getInstance(context, "stored_data_test.json");
        assertSame(store, ObjectFileStore.getInstance(context, "stored_data_test.json"));
        // A store that has never been written reads back null.
        assertNull(store.read());

        store.write(new StoredData(new JSONObject().put("count", 2)));
        assertEquals("{\"count\":2}", store.read().toString());

        store.write(new StoredData(new JSONObject().put("name", "x")));
        // The second write replaces the first instead of merging, so count is gone.
        assertEquals("{\"name\":\"x\"}", store.read().toString());

        store.delete();
        assertNull(store.read());
    }
}
