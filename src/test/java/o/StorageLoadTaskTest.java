/*
 * Runs StorageLoadTask against an in-memory Room database registered on the shared SDK state, then
 * waits for its callback to deliver the widget rows and, for each requested event, the properties
 * of its latest stored row. The database is registered before each test and unregistered before it
 * is closed, so every test reads a fresh database. The test polls the main looper until the
 * callback fires or five seconds pass, because the task reads off the test thread.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import so.plotline.insights.Database.UserDatabase;

/** The stored widget data and the stored events' properties, read off the main thread for the callback. */
@RunWith(RobolectricTestRunner.class)
public class StorageLoadTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UserDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the test insert rows directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(app, UserDatabase.class).allowMainThreadQueries().build();
        SdkState.getInstance().setUserDatabase(db);
    }

    @After
    public void close() {
        // Clearing the shared reference before closing keeps later tests from reaching this closed
        // database through the SDK state.
        SdkState.getInstance().setUserDatabase(null);
        db.close();
    }

    @Test
    public void loadsTheWidgetsAndTheLatestPropertiesOfEachEvent() throws Exception {
        Thumbnail home = new Thumbnail();
        home.key = "home_banner";
        home.json = "[]";
        home.timestamp = 5L;
        db.getWidgetDataDao().insertAll(home);
        String insert = "INSERT INTO stored_events (eventName, eventProperties, timestamp) VALUES (?, ?, ?)";
        // Stored events are written with raw SQL: two rows for Buy at timestamps 1 and 2, and one
        // row for Other.
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {"Buy", "{\"item\":\"bat\",\"qty\":1}", 1L});
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {"Buy", "{\"item\":\"ball\"}", 2L});
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {"Other", "{\"x\":\"y\"}", 3L});

        HashMap<String, Set<String>> filters = new HashMap<>();
        // Only Buy's item property is asked for, and Other is not asked for at all.
        filters.put("Buy", Collections.singleton("item"));
        AtomicReference<List<Thumbnail>> widgets = new AtomicReference<>();
        AtomicReference<HashMap<String, HashMap<String, String>>> storage = new AtomicReference<>();
        // cart_banner has no stored row, so only home_banner is expected back.
        TaskRunner.execute(new StorageLoadTask(Arrays.asList("home_banner", "cart_banner"), filters, (list, map) -> {
            widgets.set(list);
            storage.set(map);
        }));

        long end = System.currentTimeMillis() + 5000;
        // Idling the main looper runs the callbacks posted there, the sleep gives the background
        // work time, and the deadline bounds the wait to five seconds.
        while (widgets.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, widgets.get().size());
        assertEquals("home_banner", widgets.get().get(0).key);
        // The later row replaces the earlier one; events not asked for stay out.
        assertEquals(Collections.singletonMap("item", "ball"), storage.get().get("Buy"));
        assertEquals(1, storage.get().size());

        // No ids and no filters: nothing is queried, the lists stay empty.
        AtomicReference<List<Thumbnail>> none = new AtomicReference<>();
        TaskRunner.execute(new StorageLoadTask(null, null, (list, map) -> none.set(list)));
        end = System.currentTimeMillis() + 5000;
        while (none.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(none.get().isEmpty());
    }
}
