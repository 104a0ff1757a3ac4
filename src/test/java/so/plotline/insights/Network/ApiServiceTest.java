/*
 * Checks the Retrofit registerPage call without a network. An OkHttp interceptor records the
 * request and returns a fixed 200 response whose body is {}. This lets the test read back both
 * what was sent and what the caller receives.
 */
package so.plotline.insights.Network;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceTest {
    @Test
    public void registerPagePostsTheBodyWithTheMapAsHeaders() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        // The interceptor never calls chain.proceed, so no connection is opened and the recorded
        // request is exactly what Retrofit built.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();
        ApiService service = new Retrofit.Builder().baseUrl("https://api.example.invalid/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);

        // The map argument becomes request headers and the string becomes the body, which the
        // asserts below see as header api-key k1 and content type application/json.
        assertEquals("{}", service.registerPage(Collections.singletonMap("api-key", "k1"), "{\"a\":1}")
                .execute().body().string());

        Request request = sent.get();
        assertEquals("POST", request.method());
        assertEquals("/sdk/page/register", request.url().encodedPath());
        assertEquals("k1", request.header("api-key"));
        assertEquals("application/json", request.body().contentType().toString());
    }
}
