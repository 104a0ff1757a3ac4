/*
 * Backs the SDK's state singleton with an in-memory Room database. It checks that CampaignConfig
 * parses its JSON and that CampaignConfig.dispatch gathers the user attributes and event values
 * several configs name into one callback. A second test checks that ExcludedSurfacesTask opens the
 * user database only after a context provider is set and reuses that instance on later runs.
 * SdkState and SdkCore are process-wide, so the before and after hooks install and remove each
 * test's state.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContextProvider;
import so.plotline.insights.Database.UserDatabase;

/** Campaign configs read the user data they name through the SDK's task runner; the SDK's re-init. */
@RunWith(RobolectricTestRunner.class)
public class CampaignConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UserDatabase db;

    @Before
    public void open() {
        // Robolectric runs the test on the main thread, and Room refuses queries there unless they
        // are allowed.
        db = Room.inMemoryDatabaseBuilder(app, UserDatabase.class).allowMainThreadQueries().build();
        SdkState.getInstance().setUserDatabase(db);
    }

    @After
    public void close() {
        // Clearing both singletons keeps this database and context from leaking into later tests.
        SdkState.getInstance().setUserDatabase(null);
        SdkCore.getInstance().setContextProvider(null);
        db.close();
    }

    @Test
    public void dispatchReadsTheNamedAttributesAndEventValuesOnce() throws Exception {
        UserAttribute city = new UserAttribute();
        city.key = "city";
        city.value = "Pune";
        db.getAttributeDao().insert(city);
        // The event row is written with raw SQL: count 3, first used 10 and last used 20.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO events (eventName, count, first_used, last_used) VALUES (?, ?, ?, ?)",
                new Object[] {"Buy", 3, 10L, 20L});

        CampaignConfig first = new CampaignConfig(new JSONObject(
                "{\"triggerEvents\":[\"Buy\"],\"userAttributes\":[\"city\"],\"eventAttributes\":{\"Buy\":[\"count\"]},"
                        + "\"userFilters\":[{\"type\":\"ATTRIBUTE\"}],\"shouldIgnoreFreqCap\":true}"));
        CampaignConfig second = new CampaignConfig(new JSONObject(
                "{\"userAttributes\":[\"city\",\"plan\"],\"eventAttributes\":{\"Buy\":[\"lastUsed\"]}}"));
        // A config without userFilters leaves that field null rather than an empty list.
        assertEquals(1, first.userFilters.size());
        assertNull(second.userFilters);

        AtomicReference<List<UserAttribute>> users = new AtomicReference<>();
        AtomicReference<HashMap<String, Object>> events = new AtomicReference<>();
        // city is named by both configs and plan has no stored row, yet exactly one attribute
        // comes back. The Buy event's keys merge across the configs, with count from the first and
        // lastUsed from the second.
        CampaignConfig.dispatch(Arrays.asList(first, second), (u, e) -> {
            users.set(u);
            events.set(e);
        });

        // The callback arrives asynchronously, so the main looper is drained and polled for up to
        // five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (users.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, users.get().size());
        assertEquals("Pune", users.get().get(0).value);
        Map<?, ?> buy = (Map<?, ?>) events.get().get("Buy");
        assertEquals(3, buy.get("count"));
        assertEquals(20L, buy.get("lastUsed"));
    }

    @Test
    public void excludedSurfacesTaskOpensTheDatabaseOnlyAfterTheStart() {
        // No context provider is set yet, so the task leaves the database unset.
        SdkState.getInstance().setUserDatabase(null);
        new ExcludedSurfacesTask().run();
        assertNull(SdkState.getInstance().getUserDatabase());

        SdkCore.getInstance().setContextProvider(new AppContextProvider(app));
        new ExcludedSurfacesTask().run();
        UserDatabase opened = SdkState.getInstance().getUserDatabase();
        assertNotNull(opened);
        new ExcludedSurfacesTask().run();
        // A later run keeps the instance it already opened instead of building another.
        assertTrue(opened == SdkState.getInstance().getUserDatabase());
        opened.close();
    }
}
