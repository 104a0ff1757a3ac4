/*
 * Lays out past sessions as directories in the crashes cache and marks some as ended in the
 * foreground. It links a fatal crash to one, then starts the terminations plugin against a
 * MockWebServer. Only the foreground session with no linked incident should be posted to
 * /api/crashes/terminations, and the terminations store should end empty. setUp initialises the
 * SDK, redirects its base URL and resets rate limiting before each test.
 */
package com.instabug.terminations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.models.Incident;
import com.instabug.crash.settings.RateLimitSettings;
import com.instabug.library.settings.SettingsManager;
import com.instabug.terminations.di.ServiceLocator;

import java.io.File;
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
 * A past session that ended in the foreground with no crash, ANR or fatal hang is a termination,
 * sent with its session; one that ended in a crash, or in the background, is not.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminationsPluginTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication(), "app-token", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, true, false);
        SettingsManager.getInstance().setBaseUrl(server.url("/api").toString());
        // Clears rate-limit state so earlier sends cannot hold the termination request back.
        RateLimitSettings.reset();
        // The crash preferences outlive a test in the sandbox; crash reporting is on as the server leaves it.
        com.instabug.crash.di.CrashLocator.getConfigurations().setCrashReportingAvailable(true);
    }

    @After
    public void tearDown() throws Exception {
        SettingsManager.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * A past session is a directory named by its session id; the foreground marker file inside it
     * is what marks it as ended in the foreground.
     */
    private void pastSession(String name, boolean inForeground) throws Exception {
        File session = new File(CommonsLocator.getCrashesCacheDir().getFileDirectory(), name);
        session.mkdirs();
        if (inForeground) {
            new File(session, TerminationsPlugin.FOREGROUND_MARKER).createNewFile();
        }
    }

    @Test
    public void aSessionKilledInTheForegroundWithoutACrashIsSentAsATermination() throws Exception {
        // One response for the one request the test expects.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        pastSession("killed", true);
        pastSession("crashed", true);
        // The linked fatal crash is what leaves this session out, even though it also ended in the
        // foreground.
        CommonsLocator.getSessionLinker().linkIncident("crashed", "crash-1", Incident.Type.FatalCrash);
        // No marker file, so this session counts as ended in the background.
        pastSession("left", false);

        new TerminationsPlugin().onStart(context);

        // Waits up to 5 s because the plugin sends asynchronously; a null result would fail on
        // getPath.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/crashes/terminations", request.getPath());
        assertEquals("killed", new JSONObject(request.getBody().readUtf8()).getString("session_id"));
        // Any second request within 500 ms would mean the crashed or background session was sent
        // too.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        // The store is expected empty once the termination has been sent.
        assertEquals(0, ServiceLocator.getStore().count());
    }
}
