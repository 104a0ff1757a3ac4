/*
 * Checks the OkHttpClient and Retrofit that ApiClient builds from a context, a base URL and a
 * timeout. Redirects and retries on connection failure are off, the millisecond value becomes the
 * call timeout, and Retrofit uses that same client with a Gson converter and the given base URL.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void buildsOneAttemptClientAndGsonRetrofitForTheBaseUrl() {
        ApiClient api = new ApiClient(RuntimeEnvironment.getApplication(), "https://api.example.invalid/", 7000L);
        OkHttpClient client = api.getOkHttpClient();
        assertFalse(client.followRedirects());
        assertFalse(client.retryOnConnectionFailure());
        assertEquals(7000, client.callTimeoutMillis());
        Retrofit retrofit = api.getRetrofit();
        assertEquals("https://api.example.invalid/", retrofit.baseUrl().toString());
        // The identity check shows Retrofit reuses the client rather than building another.
        assertTrue(retrofit.callFactory() == client);
        assertTrue(retrofit.converterFactories().stream().anyMatch(f -> f instanceof GsonConverterFactory));
        // getGson returns the very instance from GsonProvider.provideGson, not an equal copy.
        assertTrue(api.getGson() == GsonProvider.provideGson());
    }
}
