package com.instabug.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.crash.cache.CrashesCache;
import com.instabug.crash.settings.RateLimitSettings;
import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.settings.SettingsManager;

import java.util.HashMap;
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

import o.Utils;

/**
 * From the app's start (o.Utils.init -> Instabug.start), an uncaught exception reaches the crash
 * plugin's handler: the crash is kept and sent at once to the base address of the SDK's settings;
 * one the server didn't take stays kept until the next sync sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Utils.init(RuntimeEnvironment.getApplication(), "app-token", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, true, false);
        SettingsManager.getInstance().setBaseUrl(server.url("/api").toString());
        RateLimitSettings.reset();
        // The crash preferences outlive a test in the sandbox; crash reporting is on as the server leaves it.
        com.instabug.crash.di.CrashLocator.getConfigurations().setCrashReportingAvailable(true);
    }

    @After
    public void tearDown() throws Exception {
        SettingsManager.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private static void crash(String message) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException(message));
    }

    private RecordedRequest takeCrashRequest() throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !"/api/crashes".equals(request.getPath()));
        return request;
    }

    @Test
    public void aThrownCrashIsKeptAndSentToTheSettingsServer() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"id\":\"srv-1\"}"));

        crash("boom");

        RecordedRequest request = takeCrashRequest();
        assertEquals("app-token", request.getHeader("IBG-APP-TOKEN"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        JSONObject error = new JSONObject(body.getString("title")).getJSONObject("error");
        assertEquals("java.lang.IllegalStateException", error.getString("name"));
        assertEquals("boom", error.getString("message"));
        assertTrue(body.getString("threads_details").contains("worker"));
        assertEquals(0, CrashesCache.count());
    }

    @Test
    public void aCrashTheServerDidNotTakeStaysKeptUntilTheNextSync() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        crash("kept");
        takeCrashRequest();
        assertEquals(1, CrashesCache.count());

        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        CrashReportingUtility.syncCrashes();
        takeCrashRequest();
        for (int i = 0; i < 50 && CrashesCache.count() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, CrashesCache.count());
    }
}
