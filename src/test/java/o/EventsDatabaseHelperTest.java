/*
 * Exercises EventsDatabaseHelper on Robolectric's SQLite. Events are inserted as a batch, read
 * back as (id, payload) pairs, and cleared. A second test shows that one null payload rolls back
 * the whole batch.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsDatabaseHelperTest {

    @Test
    public void storedEventsAreReadBackAndCleared() {
        EventsDatabaseHelper db = new EventsDatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.getAllEvents().isEmpty());

        // insertEvents returns the number of rows inserted, here 2.
        assertEquals(2, db.insertEvents(Arrays.asList("{\"e\":1}", "{\"e\":2}")));
        List<Pair<Integer, String>> events = db.getAllEvents();
        // Payloads are compared as a set, since the tests make no claim about read order.
        HashSet<String> payloads = new HashSet<>();
        for (Pair<Integer, String> event : events) {
            payloads.add(event.getSecond());
        }
        assertEquals(new HashSet<>(Arrays.asList("{\"e\":1}", "{\"e\":2}")), payloads);

        db.clearEvents();
        assertTrue(db.getAllEvents().isEmpty());
    }

    @Test
    public void aNullPayloadFailsTheWholeBatch() {
        EventsDatabaseHelper db = new EventsDatabaseHelper(RuntimeEnvironment.getApplication());
        // payload is NOT NULL: the insert throws, the transaction is not marked successful.
        assertEquals(0, db.insertEvents(Arrays.asList("ok", null)));
        // The "ok" row is gone as well: the insert is all or nothing.
        assertTrue(db.getAllEvents().isEmpty());
    }
}
