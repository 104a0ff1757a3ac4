/*
 * Points the SDK's base URL at a local MockWebServer and sends two tokens through
 * PushTokenHandler. It checks the request path and JSON body and counts the follow-up callback.
 * Responses are queued 200 then 500, so only the first send should run the follow-up.
 */
package com.instabug.library.user.handlepushtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.instabug.library.settings.SettingsManager;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push token goes to the SDK's base address; what follows runs only once the server took it. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenHandlerTest {
    /**
     * tearDown clears the base URL before shutting this server down, so the global setting stops
     * pointing at it.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        SettingsManager.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void theTokenIsSentAndTheFollowUpRunsOnlyOnSuccess() throws Exception {
        server.start();
        SettingsManager.getInstance().setBaseUrl(server.url("/api").toString());
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        AtomicInteger followUps = new AtomicInteger();

        new PushTokenHandler().sendPushToken("tok-1", followUps::incrementAndGet);
        // takeRequest blocks until a request arrives, so the send needs no polling here.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/push_token", request.getPath());
        assertEquals("tok-1", new JSONObject(request.getBody().readUtf8()).getString("push_token"));
        assertEquals(1, followUps.get());

        new PushTokenHandler().sendPushToken("tok-2", followUps::incrementAndGet);
        assertTrue(server.takeRequest().getBody().readUtf8().contains("tok-2"));
        // Still 1: the 500 answer to the second token does not run the follow-up.
        assertEquals(1, followUps.get());
    }
}
