/*
 * Builds the early-crash upload chain by hand. A file cache sits under the SDK's internal
 * attachment directory. An uploader builds requests from the SDK settings and sends them through a
 * NetworkManager with the shared rate-limit settings. A CrashSyncTask runs uploads on its own
 * single-thread executor. Setup runs the app's Utils.init, then points the base address at a
 * MockWebServer and resets the rate-limit settings. Tests save crash JSON into the cache, invoke
 * the task, and check what the server recorded and what is left in the cache.
 */
package com.instabug.early_crash.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.crash.settings.RateLimitSettings;
import com.instabug.early_crash.caching.CacheHandler;
import com.instabug.early_crash.caching.CrashFileCache;
import com.instabug.early_crash.caching.EarlyCrashDirectory;
import com.instabug.early_crash.threading.TaskExecutor;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.settings.SettingsManager;

import java.util.HashMap;
import java.util.concurrent.Executors;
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
 * An early crash kept in the file cache is sent to the base address of the SDK's settings under
 * the token it was recorded with, and leaves the cache once the server took it; a rate-limited
 * answer drops it too and holds back later sends until the limit ends.
 */
@RunWith(RobolectricTestRunner.class)
public class EarlyCrashSyncTest {
    private final MockWebServer server = new MockWebServer();
    private CacheHandler cache;
    private CrashSyncTask syncTask;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication(), "app-token", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, true, false);
        server.start();
        SettingsManager.getInstance().setBaseUrl(server.url("/api").toString());
        RateLimitSettings.reset();
        // Both factory arguments are lambdas, so the context and the directory are looked up when
        // the factory calls them, not here.
        cache = new CrashFileCache(new EarlyCrashDirectory.EarlyCrashDirectoryFactory(
                Instabug::getApplicationContext, context -> AttachmentManager.getAttachmentInternalDirectory((Context) context)));
        EarlyCrashSyncImpl uploader = new EarlyCrashSyncImpl(cache, new RequestFactory(SettingsManager.getInstance()),
                new NetworkManager(), RateLimitSettings.getInstance());
        syncTask = new CrashSyncTask(cache, uploader, Executors.newSingleThreadExecutor(), 10);
    }

    @After
    public void tearDown() throws Exception {
        SettingsManager.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private void keepCrash(long id) throws Exception {
        // The title is a JSON string nested inside the crash object. application_token differs
        // from the token the SDK started with, so the header check shows which token the request
        // used.
        JSONObject crash = new JSONObject().put("title", "{\"error\":{\"name\":\"E\"}}").put("application_token", "recorded-token");
        // Saves the crash under the given id, using the default task executor for the file work.
        cache.save(id, crash, TaskExecutor.Companion.getDefault());
    }

    @Test
    public void aKeptCrashIsSentUnderItsTokenAndLeavesTheCache() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"id\":\"c1\"}"));
        keepCrash(1L);

        syncTask.invoke();

        // Waits up to 5 seconds; if nothing arrives, request is null and the next line fails with
        // a NullPointerException rather than an assertion message.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/crashes", request.getPath());
        assertEquals("recorded-token", request.getHeader("IBG-APP-TOKEN"));
        // The body's title comes back as a string and has to be parsed again to reach error.name.
        assertEquals("E", new JSONObject(new JSONObject(request.getBody().readUtf8()).getString("title"))
                .getJSONObject("error").getString("name"));
        assertTrue(cache.getAll(TaskExecutor.Companion.getDefault()).isEmpty());
    }

    @Test
    public void aRateLimitedCrashIsDroppedAndLaterSendsWaitForTheLimit() throws Exception {
        // A 429 answer carrying Retry-After of 60 seconds.
        server.enqueue(new MockResponse().setResponseCode(429).setHeader("Retry-After", "60"));
        keepCrash(2L);

        syncTask.invoke();

        assertEquals("/api/crashes", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The crash left the cache even though the server refused it.
        assertTrue(cache.getAll(TaskExecutor.Companion.getDefault()).isEmpty());
        assertTrue(RateLimitSettings.getInstance().isRateLimited());

        keepCrash(3L);
        syncTask.invoke();
        // While the limit holds, the second invoke sends nothing within 500 ms. The cache is still
        // empty afterward, so the crash under id 3 was dropped rather than held for later.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        assertTrue(cache.getAll(TaskExecutor.Companion.getDefault()).isEmpty());
    }
}
