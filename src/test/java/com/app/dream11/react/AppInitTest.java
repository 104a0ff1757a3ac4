/*
 * Runs the app under Robolectric against a local MockWebServer and checks two startup paths. The
 * server's address is stored as the REST setting before the app starts. A dispatcher records every
 * requested path and answers as follows: the games list gets two fixed games, init calls get
 * whatever the static init response holds at that moment, and everything else gets 404. One test
 * polls the game config service until game 3 appears. The other calls the bridge's getAppInit on a
 * trampoline IO scheduler, so its promise settles before the call returns.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.content.pm.PackageInfoCompat;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppWithStoredSettings;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o.GameConfigService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;


/** Started with the README's REST setting stored, the app gets its games list and the scripts their start settings from the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppWithStoredSettings.class, shadows = ReactPaymentTest.ShadowWritableNativeMap.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class AppInitTest {
    /**
     * One server serves the whole class: it is started in startServer and shut down once, after
     * all tests.
     */
    private static final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher thread writes this list while the test thread reads it, so it is
     * copy-on-write. It is never cleared, so tests compare against a size taken beforehand.
     */
    private static final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Every init call gets a 500 until a test replaces this response.
     */
    private static MockResponse init = new MockResponse().setResponseCode(500);

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // The prefix match lets the query carry more parameters after platform. The body
                // holds game 1, Cricket, and game 3, Football, which the first test looks up by id
                // 3.
                if (request.getPath().startsWith("/games?country=1&platform=android")) {
                    return new MockResponse().setBody("[{\"id\":\"c1\",\"gameId\":\"1\",\"wlsId\":\"1\",\"gameName\":\"Cricket\",\"wlsConfig\":{}},"
                            + "{\"id\":\"c2\",\"gameId\":\"3\",\"wlsId\":\"7\",\"gameName\":\"Football\",\"wlsConfig\":{}}]");
                }
                // init is read on each request, so reassigning it takes effect on the next call
                // without restarting the server.
                return request.getPath().startsWith("/init/v3?") ? init : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The settings are written after start, because the port is only known then.
        AppWithStoredSettings.SETTINGS.put("api_scheme", "http");
        AppWithStoredSettings.SETTINGS.put("api_url", server.getHostName() + ":" + server.getPort());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so the stored address does not outlive this class's server.
        AppWithStoredSettings.SETTINGS.clear();
        server.shutdown();
    }

    @After
    public void reset() {
        // Removes the trampoline IO handler that appInit installs, so IO work goes back to
        // RxJava's default scheduler.
        RxJavaPlugins.reset();
        AppWithStoredSettings.forget();
    }

    @Test
    public void theStartFetchesTheGamesListAndKeepsIt() throws Exception {
        GameConfigService games = ServiceFactory.getInstance().gameConfigService.get();
        // Polls up to 100 times at 50 ms, about five seconds, because the app fetches the games
        // asynchronously. If game 3 never appears, the next line fails with a
        // NullPointerException.
        for (int i = 0; i < 100 && games.getGameByGameId("3") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Football", games.getGameByGameId("3").getGameName());
        // The path list is the failure message, so a miss shows what the app did request.
        assertTrue(paths.toString(), paths.stream().anyMatch(path -> path.startsWith("/games?")));
        // The fetched list must also be written to the preference store under game_config_new, not
        // just kept in memory.
        assertTrue(DreamApplication.getInstance().getPreferenceStore().getString("game_config_new").contains("Football"));
    }

    private Object appInit() {
        // With IO work on the trampoline, the promise has settled by the time getAppInit returns,
        // and the size check below relies on that.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Object> settled = new ArrayList<>();
        new Dream11ReactBridge(new ReactApplicationContext(DreamApplication.getInstance()))
                .getAppInit(new PromiseImpl(args -> settled.add(args[0]), args -> settled.add("rejected")));
        // Exactly one outcome: none would mean still pending, two would mean both resolve and
        // reject ran.
        assertEquals(1, settled.size());
        return settled.get(0);
    }

    @Test
    public void theScriptsGetTheVersionRulesForThisInstallAndAFailedCallRejects() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        // This install's version code goes into forceUpdateVersions, so the bridge must find this
        // install in that list.
        long installed = PackageInfoCompat.getLongVersionCode(app.getPackageManager().getPackageInfo(app.getPackageName(), 0));
        init = new MockResponse().setBody("{\"appUrl\":\"https://x\",\"versionUpdateModel\":"
                + "{\"minimumSupportedVersion\":3,\"recommendedVersion\":9,\"forceUpdateVersions\":[" + installed + "]}}");
        // The path count before the call, so the init check below looks only at requests this call
        // made.
        int before = paths.size();
        // The result's values live in the shadow map, so they are read from there.
        Map<String, Object> rules = Shadow.<ReactPaymentTest.ShadowWritableNativeMap>extract((WritableNativeMap) appInit()).getValues();
        // Minimum 3 and recommended 9 are copied over, and forceUpdate is true because the
        // installed code is in the list. appUrl is not in the result.
        assertEquals(Map.of("minimumSupportedVersion", 3, "recommendedVersion", 9, "forceUpdate", true), rules);
        // Taken as a snapshot, since the dispatcher may still append while the sublist is read.
        List<String> got = List.copyOf(paths);
        assertTrue(got.toString(), got.subList(before, got.size()).stream().anyMatch(path -> path.startsWith("/init/v3?")));

        // With init answering 500, the same call rejects instead of resolving.
        init = new MockResponse().setResponseCode(500);
        assertEquals("rejected", appInit());
    }
}
