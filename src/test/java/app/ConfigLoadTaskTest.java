/*
 * Tests the engagement SDK's start against a MockWebServer. Before each test, the SDK state is
 * pointed at the server's URL and an in-memory Room database. The singletons' config-loaded flag
 * and pending identity are also cleared, since they outlive a single test. ConfigLoadTask then
 * runs, and `await` polls for its effects while letting main-looper work run. An identify made
 * before the config has loaded is held as pending and applied once the load finishes.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.IdentifyTask;
import o.SdkCore;
import o.SdkState;
import so.plotline.insights.Database.UserDatabase;

import static org.robolectric.Shadows.shadowOf;

/** The engagement SDK's start: its config load from the server, its identify and its failed init. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadTaskTest {
    /**
     * One known event "Buy", one known attribute "city", one study "s1" and one MODAL flow "f1"
     * triggered by "Buy".
     */
    private static final String CONFIG = "{\"ttl\":60000,\"events\":[\"Buy\"],\"attributes\":[\"city\"],"
            + "\"studies\":[{\"studyId\":\"s1\"}],\"compositeCodeEvents\":[],\"shouldRegisterAttributesEvents\":true,"
            + "\"flows\":[{\"flowId\":\"f1\",\"flowType\":\"MODAL\",\"clientElementId\":\"null\",\"triggerEvents\":[\"Buy\"]}]}";
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private UserDatabase db;

    @Before
    public void start() throws Exception {
        server.start();
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
        // Main-thread queries are allowed because the test reads the DAO directly on its own
        // thread.
        db = Room.inMemoryDatabaseBuilder(app, UserDatabase.class).allowMainThreadQueries().build();
        SdkState.getInstance().setUserDatabase(db);
        SdkCore.getInstance().setConfigLoaded(false);
        SdkCore.getInstance().clearPendingIdentity();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        SdkState.getInstance().setUserDatabase(null);
        db.close();
    }

    /**
     * Checks the condition roughly every 20 ms, idling the main looper between tries so callbacks
     * posted to it run. After about five seconds, the assertion fails the test.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void initFetchesTheConfigFromTheServerAndAppliesIt() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));
        new ConfigLoadTask(app, "key-1", "user-1").execute();

        // Waits up to five seconds for the init request to reach the server.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/init", request.getPath());
        assertEquals("key-1", request.getHeader("api-key"));
        await(() -> SdkCore.getInstance().isInitialized());
        assertEquals("MODAL", SdkCore.getInstance().getFlowManager().flows.get("f1").flowType);
        assertEquals("s1", SdkCore.getInstance().getStudyManager().getEntries().get(0).getString("studyId"));
        // The API key is also saved in the SDK's preferences under "apiKey".
        assertEquals("key-1", SdkPreferences.readString(app, "apiKey", ""));
        // The start's identify stores the device's defaults; the next start reads the fresh cache.
        await(() -> db.getAttributeDao().findByKey("os") != null);
        assertEquals("Android", db.getAttributeDao().findByKey("os").value);
        // readCachedConfig returns the config cached by this load.
        assertEquals("f1", ConfigLoadTask.readCachedConfig().getJSONArray("flows").getJSONObject(0).getString("flowId"));
    }

    @Test
    public void identifyWaitsForTheConfigThenStoresAndReportsUnknownKeys() throws Exception {
        // Called directly on the test thread. With no config loaded, the attributes are only held
        // as the pending identity.
        new IdentifyTask(new JSONObject().put("city", "Pune")).doInBackground();
        assertEquals("Pune", SdkCore.getInstance().getPendingIdentity().getString("city"));
        assertNull(db.getAttributeDao().findByKey("city"));

        // One response serves the init; the two empty ones serve the requests that follow it.
        server.enqueue(new MockResponse().setBody(CONFIG));
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        new ConfigLoadTask(app, "key-1", "user-1").execute();
        await(() -> db.getAttributeDao().findByKey("city") != null);
        assertEquals("Pune", db.getAttributeDao().findByKey("city").value);
        // The pending identity is emptied once it has been applied.
        assertEquals(0, SdkCore.getInstance().getPendingIdentity().length());

        new IdentifyTask(new JSONObject().put("city", "Goa").put("plan", "gold")).doInBackground();
        // With the config loaded, the new value is written at once and replaces "Pune".
        assertEquals("Goa", db.getAttributeDao().findByKey("city").value);
        // Only the key the config doesn't know is reported.
        String report = "";
        // Up to four requests are read, since others may reach the server before the attribute
        // report. The loop stops at the first one containing "plan".
        for (int i = 0; i < 4 && !report.contains("plan"); i++) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            report = request.getPath() + request.getBody().readUtf8();
        }
        // The expected text is the request path followed directly by its body.
        assertEquals("/sdk/attribute/register{\"attributes\":[\"plan\"]}", report);
    }

    @Test
    public void aFailedInitIsReportedAndLeavesTheConfigUnloaded() throws Exception {
        // Cleared so only this test's events are searched.
        SdkState.getInstance().clearPendingEvents();
        // A 500 response makes the init request fail.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        new ConfigLoadTask(app, "key-1", "user-1").execute();

        server.takeRequest(5, TimeUnit.SECONDS);
        // The failure shows up as a pending event with the init-failure name.
        await(() -> SdkState.getInstance().getPendingEvents().stream().anyMatch(e -> e.first.equals("Plotline Init Failed")));
        assertFalse(SdkCore.getInstance().isInitialized());
    }
}
