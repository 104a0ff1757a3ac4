/*
 * Exercises the network module's clients against a local MockWebServer, which answers each request
 * with the next queued response and records what it received. The first test builds the events
 * module on a core client pointed at the server. It checks the request line, header and body of a
 * client-config call, then checks that a 503 surfaces as an exception and is not sent again. The
 * other tests build the retrying API through the module's own providers. They count requests and
 * measure elapsed time to check which codes are retried, how often, and how long each wait lasts.
 */
package com.dream.sports.pluggermodule.base.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.network.IApi;
import com.dream.sports.pluggermodule.network.RequestType;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import common.BatchingConfig;
import common.EventsConfig;
import common.FlushInterval;
import common.NetworkConfig;
import dagger.internal.DoubleCheck;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import o.ApiProvider;
import o.EventsClient;
import o.EventsRequest;
import o.EventsResponse;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, pass or fail, so each test's server is closed; each test instance
     * gets a new server from its own field.
     */
    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /** The events module as the app's analytics start makes it: its calls go out through the network module's client. */
    @Test
    public void theEventsModulesCallsReachTheServerThroughThePluggerClient() throws Exception {
        // Two answers are queued: a 200, MockResponse's default code, with a small JSON body for
        // the first call, then a 503 for the second.
        server.enqueue(new MockResponse().setBody("{\"interval\":30}"));
        server.enqueue(new MockResponse().setResponseCode(503));
        EventsClient client = new EventsModule(new CoreClient(app, app.getPackageName(), server.url("/plugger/").toString()),
                new EventsConfig(false, true, new BatchingConfig(10, 3000), true, new FlushInterval(30_000L))).provideModuleProvider().getClient();

        // Java cannot call a suspend function directly, so send takes as its last argument the
        // continuation that runBlocking's block receives, and runBlocking waits for the result.
        // The first map becomes the JSON body and the second the request headers, as the
        // assertions below show.
        EventsResponse<?> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                client.send(new EventsRequest(RequestType.EVENTS_CLIENT_CONFIG, Collections.singletonMap("app", "android"),
                        Collections.singletonMap("guestId", "g1"), false, false, "events", null, null, false, null, 0), done));
        assertEquals(200, answer.getCode());
        // takeRequest returns the earliest recorded request, here the successful client-config
        // call made under the /plugger/ base path.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /plugger/client-config HTTP/1.1", request.getRequestLine());
        assertEquals("g1", request.getHeader("guestId"));
        assertEquals("{\"app\":\"android\"}", request.getBody().readUtf8());

        // The events module asks once: a failed answer is its own to keep and send again.
        try {
            // Null body and header maps are passed here. The call still goes out, gets the queued
            // 503 and ends in an exception rather than a Response.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                    client.send(new EventsRequest(RequestType.EVENTS_CLIENT_CONFIG, null, null, false, false, "events", null, null, false, null, 0), done));
            fail("a 503 is not accepted");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals("HTTP 503", e.getMessage());
        }
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void onlyTheListedCodesAreAskedForAgainUpToTheRetryCount() throws Exception {
        // Codes 502 and 503 are retried up to twice. The queue is used as follows: the first post
        // takes 503, 502 and 200 (three requests); the second takes 400 (one); the third takes
        // 503, 503 and 503 (three), leaving nothing queued.
        IApi api = retryingApi(2, new HashSet<>(java.util.Arrays.asList(502, 503)));
        for (int code : new int[] {503, 502, 200, 400, 503, 503, 503}) {
            server.enqueue(new MockResponse().setResponseCode(code).setBody("{}"));
        }

        assertEquals(200, post(api).code());
        assertEquals(3, server.getRequestCount());
        // 400 is not listed: it goes back as it came.
        assertEquals(400, post(api).code());
        assertEquals(4, server.getRequestCount());
        // Two retries, then the last answer is the caller's.
        assertEquals(503, post(api).code());
        assertEquals(7, server.getRequestCount());
        // takeRequest gives the earliest request, so this checks the path of the very first call
        // made against the "/" base URL.
        assertEquals("/client-config", server.takeRequest().getPath());
    }

    /** QUADRATIC waits the delay times the retry's square: 100 then 400 ms before the second retry. */
    @Test
    public void theWaitBeforeEachRetryGrowsByThePolicy() throws Exception {
        IApi api = retryingApi(2, Collections.singleton(503), NetworkRetrialPolicy.QUADRATIC, 100L);
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));

        long start = System.nanoTime();
        assertEquals(200, post(api).code());
        // Elapsed time is converted from nanoseconds to milliseconds. Only a lower bound of 100 +
        // 400 = 500 ms is asserted, since server round trips add time on top of the waits.
        long waited = (System.nanoTime() - start) / 1_000_000;
        assertTrue("waited " + waited + " ms", waited >= 500);
        assertEquals(3, server.getRequestCount());
    }

    /**
     * Default for tests that only count requests: INCREMENTAL with a 10 ms delay keeps the retries
     * quick.
     */
    private IApi retryingApi(int retries, Set<Integer> codes) {
        return retryingApi(retries, codes, NetworkRetrialPolicy.INCREMENTAL, 10L);
    }

    /**
     * Builds the module from a config whose base URL is the server, with a 5000 ms timeout and the
     * given retry count, policy, delay and retryable codes. DoubleCheck.lazy makes the network
     * client and the API on first use and reuses them afterwards. The retrying API is built over
     * the plain API that ApiProvider makes from the module's Retrofit.
     */
    private IApi retryingApi(int retries, Set<Integer> codes, NetworkRetrialPolicy policy, long delay) {
        NetworkModule module = new NetworkModule(new NetworkConfig(new NetworkConfig.Http(server.url("/").toString(), false,
                new NetworkConfig.Timeout(5000L), new NetworkConfig.Retry(retries, new NetworkConfig.Policy(policy, delay), codes)),
                Plugins.FEATURE_FLAG), app);
        ApiProvider apis = ApiProvider.create(module, () -> module.provideRetrofit(DoubleCheck.lazy(module::provideNetworkClient)));
        return module.provideRetryNetworkApi(DoubleCheck.lazy(apis::getApi));
    }

    /**
     * Posts empty body and header maps to client-config and blocks until the Response arrives. A
     * retryable code that runs out of retries comes back as that last Response, not an exception,
     * as the 503 case shows.
     */
    private static Response<Object> post(IApi api) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                api.postClientConfig(Collections.emptyMap(), Collections.emptyMap(), done));
    }
}
