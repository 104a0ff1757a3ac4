/*
 * Runs the survey SDK's API calls against a MockWebServer that SdkState points at, expecting
 * SdkState's key in the api-key header. One test checks the JSON body of a posted survey answer.
 * The other uses an in-memory Room database: the init reply is stored as a cached config with its
 * ttl, and the next init sends that body back as oldResponseBody.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import java.util.concurrent.CountDownLatch;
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

import so.plotline.insights.Database.UserDatabase;

@RunWith(RobolectricTestRunner.class)
public class PlotlineApiTest {
    /**
     * Each test enqueues its replies before calling the API, since MockWebServer answers requests
     * in enqueue order.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtLocalServer() throws Exception {
        server.start();
        // SdkState is a singleton, so each test rewrites the base URL with the new server's
        // address before any call.
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
        SdkState.getInstance().setApiKey("key-1");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void surveyAnswerIsPostedAsJsonWithTheApiKey() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // takeRequest waits up to five seconds for the post to arrive; a null result would fail on
        // getPath.
        PlotlineApi.sendSurveyResponse("study-1", "q-2", new JSONArray().put("4"), true);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/save-response", request.getPath());
        assertEquals("key-1", request.getHeader("api-key"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("study-1", body.getString("studyId"));
        assertEquals("q-2", body.getString("questionId"));
        assertEquals("4", body.getJSONArray("answer").getString(0));
        assertTrue(body.getBoolean("isCompleted"));
    }

    @Test
    public void initStoresTheResponseAsCachedConfigAndSendsItBackNextTime() throws Exception {
        // allowMainThreadQueries lets the database be used from the test thread without Room
        // rejecting it.
        UserDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase.class)
                .allowMainThreadQueries().build();
        SdkState.getInstance().setUserDatabase(db);
        // The ttl of 60000 becomes the cached config's maxAge, and the whole body is stored as
        // responseBody.
        server.enqueue(new MockResponse().setBody("{\"ttl\":60000,\"studies\":[]}"));
        CountDownLatch handled = new CountDownLatch(1);
        PlotlineApi.initialize(config -> handled.countDown());

        // With nothing cached yet, the first init posts an empty JSON object.
        assertEquals("{}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // The callback runs after the reply is handled, so the latch also guards the cache read
        // below.
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        CachedConfig cached = InitResponseTask.getCachedConfig();
        assertEquals(60000L, cached.maxAge.longValue());
        assertEquals("[]", new JSONObject(cached.responseBody).getJSONArray("studies").toString());

        // A null callback is accepted. This second call sends the stored body back as
        // oldResponseBody.
        PlotlineApi.initialize(null);
        JSONObject second = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals(cached.responseBody, second.getString("oldResponseBody"));
        // The singleton is cleared before the database closes, so later tests do not reach a
        // closed database.
        SdkState.getInstance().setUserDatabase(null);
        db.close();
    }
}
