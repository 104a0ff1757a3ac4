/*
 * Runs the config load against a MockWebServer and an in-memory UserDatabase, then checks how the
 * config's feature flags are stored, read through ExperimentStore and reported to the save-action
 * endpoint. On the first load, flags are deduplicated by key and expired ones are dropped. A later
 * ConfigUploadTask with the same flags reports only the one whose variant changed. SdkState,
 * SdkCore and ExperimentRegistry are process-wide singletons, so start and stop set and reset
 * their base URL, database, sync flags and string keys around each test.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ConfigLoadTask;
import app.ExperimentRegistry;
import app.ExperimentStore;
import so.plotline.insights.Database.UserDatabase;

/** The config's feature flags: stored for the app's reads, recorded as sent, and only changes sent again. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUploadTaskTest {
    /**
     * A date far in the future, so these flags are still current; the 2000 date used for ff4 has
     * already passed.
     */
    private static final String LATER = "2099-01-01T00:00:00.000Z";
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private UserDatabase db;

    @Before
    public void start() throws Exception {
        server.start();
        // The SDK's base URL points at the mock server, so its requests are recorded there.
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
        db = Room.inMemoryDatabaseBuilder(app, UserDatabase.class).allowMainThreadQueries().build();
        SdkState.getInstance().setUserDatabase(db);
        // Both flags start false, so isConfigsSynced turning true marks this run's sync and not an
        // earlier test's.
        SdkCore.getInstance().setConfigLoaded(false);
        SdkCore.getInstance().setConfigsSynced(false);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        SdkState.getInstance().setUserDatabase(null);
        // Cleared here so that a store registered during the test does not carry into the next
        // one.
        ExperimentRegistry.getInstance().setStringKeys(null);
        db.close();
    }

    /**
     * Builds a multi-variate flag whose payload is derived from the variant, so variant v2 carries
     * payload p-v2, which the configValue check relies on.
     */
    private static JSONObject flag(String id, String key, boolean inTarget, String variant, String date) throws Exception {
        return new JSONObject().put("featureFlagId", id).put("key", key).put("inTargetGroup", inTarget)
                .put("experimentType", "multi-variate").put("variantId", variant).put("payload", "p-" + variant)
                .put("date", date).put("userFilters", new JSONArray());
    }

    /**
     * Polls for up to five seconds and drains the main looper each round so tasks posted to it get
     * to run. It fails once the deadline has passed.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The load also calls other endpoints, so up to six requests are taken, each waited on for up
     * to five seconds. The body of the first one sent to the feature-flag save-action path is
     * returned; null means none arrived.
     */
    private String takeFlagsBody() throws Exception {
        for (int i = 0; i < 6; i++) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            if (request == null) return null;
            if (request.getPath().equals("/sdk/feature-flag/save-action")) return request.getBody().readUtf8();
        }
        return null;
    }

    @Test
    public void theConfigsFlagsAreStoredAndSentOnce() throws Exception {
        JSONArray flags = new JSONArray()
                .put(flag("ff1", "new_home", true, "v2", LATER))
                .put(flag("ff2", "new_home", true, "v9", LATER))      // same key: the first wins
                .put(flag("ff3", "old_cart", false, "v1", LATER))     // control group
                .put(flag("ff4", "gone", true, "v1", "2000-01-01T00:00:00.000Z"));  // passed: dropped
        JSONObject config = new JSONObject("{\"ttl\":60000,\"events\":[],\"attributes\":[],\"studies\":[],"
                + "\"compositeCodeEvents\":[]}").put("featureFlags", flags);
        // Eight responses: the config comes first, and the rest answer any further requests with
        // an empty object.
        for (int i = 0; i < 8; i++) server.enqueue(new MockResponse().setBody(i == 0 ? config.toString() : "{}"));
        new ConfigLoadTask(app, "key-1", "user-1").execute();

        // The test waits for the synced flag before reading the stored flags.
        await(() -> SdkCore.getInstance().isConfigsSynced());
        assertEquals("v2", db.getFeatureFlagDao().findById("ff1").variantId);
        assertEquals(Boolean.FALSE, db.getFeatureFlagDao().findById("ff3").inTargetGroup);
        // ff2 shares the key new_home with ff1 and comes after it, so it is not stored; ff4 has a
        // date in the past.
        assertNull(db.getFeatureFlagDao().findById("ff2"));
        assertNull(db.getFeatureFlagDao().findById("ff4"));
        // A store instance is registered with ExperimentRegistry before the static lookups, which
        // resolve new_home to ff1's variant v2 and payload p-v2.
        ExperimentRegistry.getInstance().setStringKeys(new ExperimentStore(app));
        assertEquals("v2", ExperimentStore.multiVariateValue("new_home"));
        assertEquals("p-v2", ExperimentStore.configValue("new_home"));
        String body = takeFlagsBody();
        JSONArray sent = new JSONObject(body).getJSONArray("updatedFlags");
        // Two updated flags are sent, as many as were stored.
        assertEquals(2, sent.length());

        // The same flags again: nothing changed, nothing sent; a changed variant goes out alone.
        SdkCore.getInstance().setConfigsSynced(false);
        // A single response for the one save-action request this run expects.
        server.enqueue(new MockResponse().setBody("{}"));
        // ff1 is repeated unchanged while ff3 moves from v1 to v3, so only ff3 counts as updated.
        TaskRunner.execute(new ConfigUploadTask(app, new JSONArray()
                .put(flag("ff1", "new_home", true, "v2", LATER))
                .put(flag("ff3", "old_cart", false, "v3", LATER))));
        await(() -> SdkCore.getInstance().isConfigsSynced());
        sent = new JSONObject(takeFlagsBody()).getJSONArray("updatedFlags");
        assertEquals(1, sent.length());
        assertEquals("ff3", sent.getJSONObject(0).getString("featureFlagId"));
        assertEquals("v3", db.getFeatureFlagDao().findById("ff3").variantId);
        // ff3 is outside its target group, so its flag reads false even with the new variant.
        assertFalse(ExperimentStore.flagValue("old_cart"));
    }
}
