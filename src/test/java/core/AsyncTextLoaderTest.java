/*
 * Checks that the loader posts a JSON body with the given headers and passes the answer to a
 * ResponseCallback. A success goes to onMessage, and an error response goes to onMessageWithCode
 * with its status. The call finishes off the test thread, so the helper polls for the outcome
 * while running the main looper.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import jmjou.jmjou_2;
import o.ResponseCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncTextLoaderTest {

    private static String send(MockWebServer server, AsyncTextLoader loader) throws InterruptedException {
        AtomicReference<String> outcome = new AtomicReference<>();
        loader.request(server.url("/v3/config").toString(), Collections.singletonMap("X-Client", "sdk"), "{\"a\":1}", new ResponseCallback() {
            @Override
            public void onMessage(String message) {
                outcome.set("ok " + message);
            }

            @Override
            public void onMessageWithCode(String message, int code) {
                outcome.set(code + " " + message);
            }
        });
        // Waits up to 250 × 20 ms = 5 s, idling the main looper each round in case the callback is
        // posted there.
        for (int i = 0; i < 250 && outcome.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get();
    }

    @Test
    public void postsTheBodyAndHandsTheAnswerOrTheFailureOn() throws Exception {
        // The loader comes from jmjou_2's invoke rather than a constructor.
        AsyncTextLoader loader = new jmjou_2().invoke(AsyncTextLoader.class);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"valid\":true}"));
            // Queued answers are served in order, so the first call succeeds and the second gets
            // 503.
            server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
            assertEquals("ok {\"valid\":true}", send(server, loader));
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("sdk", request.getHeader("X-Client"));
            assertEquals("{\"a\":1}", request.getBody().readUtf8());
            assertEquals("503 busy", send(server, loader));
        }
    }
}
