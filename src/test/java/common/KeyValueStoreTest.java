/*
 * Checks that KeyValueStore.getInstance hands back one shared store per process. A serialized
 * value put under a key is read back until it is removed.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    @Test
    public void oneStorePerProcessKeepsSerializedValuesUntilRemoved() {
        KeyValueStore store = KeyValueStore.Companion.getInstance(RuntimeEnvironment.getApplication());
        // A second call with the same context returns the same instance.
        assertSame(store, KeyValueStore.Companion.getInstance(RuntimeEnvironment.getApplication()));
        assertNull(store.getSerializable("KILL_SWITCH_COMPLETED_EVENT_DATA"));

        store.putSerializable("KILL_SWITCH_COMPLETED_EVENT_DATA", "{\"status\":\"success\"}", false);
        assertEquals("{\"status\":\"success\"}", store.getSerializable("KILL_SWITCH_COMPLETED_EVENT_DATA"));

        // Removing the key also returns the shared store to its starting state.
        store.remove("KILL_SWITCH_COMPLETED_EVENT_DATA");
        assertNull(store.getSerializable("KILL_SWITCH_COMPLETED_EVENT_DATA"));
    }
}
