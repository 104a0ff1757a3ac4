/*
 * Runs EventQueue against an in-process JDK HttpServer on a loopback port. The server records each
 * /sdk/event/track body and api-key header and answers with a reply the test can change. Each test
 * points SdkState at the server and gives it an API key and a fresh database. runQueue logs
 * events, asks for a flush, then shuts the queue down and waits for its executor to end. Only then
 * are the request and the remaining rows checked.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {
    private HttpServer server;
    /**
     * CopyOnWriteArrayList, because the server thread adds to it while the test thread reads.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final List<String> apiKeys = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a reply set by the test is seen by the server's handler thread.
     */
    private volatile String reply = "{\"status\":\"success\"}";
    private EventQueueDatabase database;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; the real one is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sdk/event/track", exchange -> {
            try {
                received.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                // The handler cannot throw the checked exception, so it is wrapped.
                throw new RuntimeException(e);
            }
            apiKeys.add(exchange.getRequestHeaders().getFirst("api-key"));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length equals the body's byte count, so the exact body is sent.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        SdkState.getInstance().setBaseUrl("http://localhost:" + server.getAddress().getPort());
        SdkState.getInstance().setApiKey("key-1");
        database = new EventQueueDatabase(RuntimeEnvironment.getApplication());
        SdkState.getInstance().setDatabase(database);
    }

    @After
    public void stopServer() {
        // Stops all queue executors, then clears the reference so the next test starts without a
        // queue.
        EventQueue.shutdownAll();
        SdkState.getInstance().setEventQueue(null);
        server.stop(0);
    }

    private EventQueue runQueue(int limit, String... names) throws Exception {
        EventQueue queue = new EventQueue(limit, 60);
        // Set before logging, so the static logEvent calls reach this queue.
        SdkState.getInstance().setEventQueue(queue);
        for (String name : names) {
            EventQueue.logEvent(new EventModel(name, new JSONObject().put("team", name + "-team")));
        }
        queue.flushAsync();
        // shutdown followed by awaitTermination waits until the flush has finished, failing if it
        // takes over 10 seconds.
        queue.shutdown();
        assertTrue(queue.executor.awaitTermination(10, TimeUnit.SECONDS));
        return queue;
    }

    @Test
    public void trackedEventsGoToTheServerInBatchesOfTheLimitAndSentOnesAreDeleted() throws Exception {
        // With a limit of 2 and three events, one request carries the first two and the third
        // stays in the database.
        runQueue(2, "Match Joined", "Team Created", "Wallet Open");

        assertEquals(1, received.size());
        assertEquals("key-1", apiKeys.get(0));
        JSONArray batch = received.get(0).getJSONArray("eventsData");
        assertEquals(2, batch.length());
        assertEquals("Match Joined", batch.getJSONObject(0).getString("eventName"));
        assertEquals("Team Created-team", batch.getJSONObject(1).getJSONObject("properties").getString("team"));
        // Each event in the batch is expected to carry a positive timestamp.
        assertTrue(batch.getJSONObject(0).getLong("timestamp") > 0);
        List<EventEntity> left = database.eventDao().getEvents(10);
        assertEquals(1, left.size());
        assertEquals("Wallet Open", left.get(0).eventName);
    }

    @Test
    public void aRefusedBatchIsDeletedTooAndEventsAfterShutdownAreDropped() throws Exception {
        reply = "{\"status\":\"error\"}";
        // Logged while SdkState holds no queue; the single request still carries exactly one
        // event.
        EventQueue.logEvent(new EventModel("Before any queue", new JSONObject()));
        runQueue(5, "Match Joined");
        // Logged after shutdown; it is expected to be neither sent nor stored.
        EventQueue.logEvent(new EventModel("After shutdown", new JSONObject()));

        assertEquals(1, received.size());
        assertEquals(1, received.get(0).getJSONArray("eventsData").length());
        // Even though the server answered with an error status, the sent rows are gone.
        assertEquals(0, database.eventDao().getEvents(10).size());
    }
}
