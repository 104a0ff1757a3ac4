/*
 * Runs AnalyticsTracker under Robolectric against a JDK HttpServer on a free loopback port. Each
 * test writes a drs_experiments entry whose path points at that server, loads it through
 * StartedExperiments.stored and sets batching values with remoteConfig before initialize. The
 * first test checks the posted body: spaces are removed from the name, the event's own properties
 * appear, an empty one is filled from cached user properties, and isCodeGenEvent is left out. The
 * second shows one event in a batch of ten is still posted promptly. Each finally resets
 * remoteConfig; the second also restores Transport's flush interval.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.NewEvents;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.DeviceLoader;
import shared.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void trackedEventIsPostedWithItsPropertiesAndTheCachedUserProperties() throws Exception {
        // The handler thread hands each request body to the test thread through this queue; four
        // slots are more than either test needs.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/events", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(out.toString(StandardCharsets.UTF_8.name()));
            }
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Application application = RuntimeEnvironment.getApplication();
            // With the "default" base URL, batches go to the Pub/Sub URL of the experiment; one
            // event makes a batch.
            // The process keeps one Device, whose settings the services read.
            PreferenceStore settings = DeviceLoader.load(application).getPreferences().get();
            // The JSON puts the experiment under its own name, with variables.path set to the
            // server's /events URL.
            settings.putString("drs_experiments", "{\"google_pub_sub_poc\":{\"name\":\"google_pub_sub_poc\",\"variables\":{\"path\":\"http://localhost:" + server.getAddress().getPort() + "/events\"}}}");
            // Called after the write, so the stored experiments include the path just set.
            StartedExperiments.stored(DeviceLoader.load(application));
            StartedExperiments.remoteConfig(Collections.singletonMap("analytics_events_batching_size", 1L));
            // The two lambdas answer null and true on each call; the service comes from the shared
            // ServiceFactory.
            AnalyticsTracker tracker = new AnalyticsTracker(application, () -> null, ServiceFactory.getInstance().appService.get(), () -> true);
            tracker.initialize();
            // User properties are cached before logging, so the event below can draw city from
            // them.
            tracker.setUserProperties(new UserProfile(7L, "a@b.c", Collections.singletonMap("city", "Pune")));

            // The empty city is replaced by Pune from the user properties, and isCodeGenEvent does
            // not appear in the posted body.
            tracker.logEvent(new NewEvents("Match Joined").addProperty("matchId", 42).addProperty("city", "").addProperty("isCodeGenEvent", true));

            // Posting runs asynchronously, so the test waits up to ten seconds for the handler to
            // receive it.
            String body = bodies.poll(10, TimeUnit.SECONDS);
            assertNotNull(body);
            assertTrue(body, body.contains("\"eventName\":\"MatchJoined\""));
            assertTrue(body, body.contains("\"matchId\":42"));
            assertTrue(body, body.contains("\"city\":\"Pune\""));
            assertFalse(body, body.contains("isCodeGenEvent"));
        } finally {
            // Clears the override so later tests see no batching values.
            StartedExperiments.remoteConfig(null);
            server.stop(0);
        }
    }

    @Test
    public void anEventOfAnUnfilledBatchIsPostedAtOnce() throws Exception {
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/events", exchange -> {
            bodies.add("posted");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The flush interval is shared companion state, saved here and restored in finally so the
        // next test starts from the same value.
        long flushInterval = Transport.Companion.getFlushInterval();
        try {
            Application application = RuntimeEnvironment.getApplication();
            PreferenceStore settings = DeviceLoader.load(application).getPreferences().get();
            settings.putString("drs_experiments", "{\"google_pub_sub_poc\":{\"name\":\"google_pub_sub_poc\",\"variables\":{\"path\":\"http://localhost:" + server.getAddress().getPort() + "/events\"}}}");
            StartedExperiments.stored(DeviceLoader.load(application));
            // Batches of ten, sent every ten minutes.
            StartedExperiments.remoteConfig(Map.of("analytics_events_batching_size", 10L, "analytics_events_batching_duration", 600L));
            AnalyticsTracker tracker = new AnalyticsTracker(application, () -> null, ServiceFactory.getInstance().appService.get(), () -> true);
            tracker.initialize();

            tracker.logEvent(new NewEvents("Match Joined"));

            // One event fills only a tenth of the batch, yet a post has to arrive within ten
            // seconds rather than after ten minutes.
            assertNotNull(bodies.poll(10, TimeUnit.SECONDS));
        } finally {
            StartedExperiments.remoteConfig(null);
            Transport.Companion.setFlushInterval(flushInterval);
            server.stop(0);
        }
    }
}
