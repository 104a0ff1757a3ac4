/*
 * Checks FeatureFlags, a static store of JSON flag values. fetch loads the values for a device id
 * over HTTP, and typed getters read each value by its kind. Each case clears the store in finally,
 * so its values do not carry over into other cases.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class FeatureFlagsTest {

    @Test
    public void flagsFetchedFromTheMockServerAreReadByTheirKinds() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The mock server's address when no URL is configured (MobitoApiHolder).
            server.start(3005);
            server.enqueue(new MockResponse().setBody("{\"chat\":true,\"beta\":\"TRUE\",\"limit\":5,\"cfg\":{\"a\":1}}"));

            // fetch returns before the values arrive, so the loop polls until limit is readable,
            // for up to five seconds.
            FeatureFlags.fetch("device-1");
            assertEquals("/feature-flags/device-1", server.takeRequest().getPath());
            for (int i = 0; i < 100 && FeatureFlags.getLong("limit") == null; i++) {
                Thread.sleep(50);
            }

            assertTrue(FeatureFlags.getBoolean("chat"));
            // The string "TRUE" reads as false, and a key that is absent reads as null.
            assertEquals(Boolean.FALSE, FeatureFlags.getBoolean("beta"));
            assertNull(FeatureFlags.getBoolean("absent"));
            assertEquals(Long.valueOf(5), FeatureFlags.getLong("limit"));
            // Gson reads JSON numbers inside an object as Double, hence 1.0.
            assertEquals(1.0, ((Map<?, ?>) FeatureFlags.getObject("cfg", Map.class)).get("a"));
        } finally {
            FeatureFlags.clear();
        }
    }

    @Test
    public void aStringFlagIsReadWithoutItsJsonQuotes() {
        try {
            FeatureFlags.put("theme", new JsonPrimitive("dark"));
            // The getter returns the bare text, with no surrounding quotes.
            assertEquals("dark", FeatureFlags.getString("theme"));
        } finally {
            FeatureFlags.clear();
        }
    }
}
