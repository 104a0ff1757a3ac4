/*
 * Tests PinnedHttpClient, made by the jmjou_2 factory, against a JDK HttpServer on a free local
 * port. The server records the X-Client header and body, answering 200 "ok" except on /fail, which
 * gets 500 "no". A successful post reaches the server with an xSPNVdecodedRequest object added
 * beside the encoded request. An error status is reported through onFailure. With the factory's
 * static context set and no active network, a request fails without reaching the server.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import jmjou.jmjou_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedHttpClientTest {
    private HttpServer server;
    /**
     * Only the first request completes it, since complete ignores later values; the offline test
     * relies on it staying incomplete.
     */
    private final CompletableFuture<String> received = new CompletableFuture<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.complete(exchange.getRequestHeaders().getFirst("X-Client") + " " + body);
            byte[] answer = (exchange.getRequestURI().getPath().equals("/fail") ? "no" : "ok").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The offline test stores a context in this static field; clearing it keeps that state
        // from reaching the next test.
        jmjou_2.CampaignStorageManager$storage$2 = null;
    }

    private String post(String path, String body) throws Exception {
        jmjou_2 factory = new jmjou_2();
        PinnedHttpClient client = factory.invoke(PinnedHttpClient.class);
        // Each invoke builds a new client rather than returning a shared one.
        assertNotSame(client, factory.invoke(PinnedHttpClient.class));
        CompletableFuture<String> outcome = new CompletableFuture<>();
        client.post("http://localhost:" + server.getAddress().getPort() + path,
                Collections.singletonMap("X-Client", "sdk"), body, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        outcome.complete("success " + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        outcome.complete("failure " + statusCode + " " + error);
                    }
                });
        return outcome.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void postsTheBodyWithTheDecodedRequestBesideIt() throws Exception {
        // NO_WRAP keeps line breaks out of the Base64 string. The server then finds the client has
        // added the decoded JSON under xSPNVdecodedRequest.
        String request = Base64.encodeToString("{\"amount\":100}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertEquals("success ok", post("/pay", new JSONObject().put("request", request).toString()));
        String sent = received.get(10, TimeUnit.SECONDS);
        assertTrue(sent.startsWith("sdk "));
        // substring(4) drops the "sdk " prefix the handler put in front of the body.
        JSONObject body = new JSONObject(sent.substring(4));
        assertEquals(request, body.getString("request"));
        assertEquals(100, body.getJSONObject("xSPNVdecodedRequest").getInt("amount"));

        assertEquals("failure 500 no", post("/fail", "{}"));
    }

    @Test
    public void withTheSdksContextARequestFailsUnsentWhileOffline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        jmjou_2.CampaignStorageManager$storage$2 = context;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the client reports status -1 and never calls the server, which is
        // why received stays incomplete.
        assertEquals("failure -1 No network connection", post("/pay", "{}"));
        assertTrue(!received.isDone());
    }
}
