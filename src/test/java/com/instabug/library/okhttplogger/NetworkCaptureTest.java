/*
 * Runs the app under a test Application whose stored settings are filled before any test. They
 * hold the capture and interceptor flags, an access token, and a scheme and host pointing at a
 * MockWebServer. A dispatcher answers the app's init path with 201 and a JSON body, /big with a
 * body just over the capture limit, and anything else with 404. The first test calls through the
 * app's REST client; the second uses a bare OkHttp client with the capture interceptor. Both read
 * the kept record straight from APM's network log table by URL.
 */
package com.instabug.library.okhttplogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppWithStoredSettings;
import com.app.dream11.model.AppInit;
import com.instabug.apm.di.ServiceLocator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Started with the network capture flags and a signed-in user's token stored, a call through the
 * app's REST client is kept in APM's database as the app's listener (o.Utils) hands it back
 * (bodies blanked, the token's header gone); a response body past the capture limit is kept cut at
 * the limit while the caller gets it whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppWithStoredSettings.class)
public class NetworkCaptureTest {
    private static final MockWebServer server = new MockWebServer();
    /**
     * 1024 * 1024 + 10 = 1,048,586 characters, 10 past the limit the second test checks.
     */
    private static final String BIG = "a".repeat(1024 * 1024 + 10);

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The init path is matched on the encoded path without any query. /big is matched
                // with getPath, which includes a query, so only an exact /big gets the large body.
                if (request.getRequestUrl().encodedPath().equals("/init/v3")) {
                    return new MockResponse().setResponseCode(201).setBody("{\"appUrl\":\"secret\"}");
                }
                return request.getPath().equals("/big") ? new MockResponse().setBody(BIG) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // These keys are written once here and cleared in @AfterClass, while each test's teardown
        // calls forget() on the app class.
        AppWithStoredSettings.SETTINGS.put("instabug_enabled", true);
        AppWithStoredSettings.SETTINGS.put("is_instabug_network_interceptor_enabled", true);
        AppWithStoredSettings.SETTINGS.put("access_token", "t-1");
        AppWithStoredSettings.SETTINGS.put("api_scheme", "http");
        AppWithStoredSettings.SETTINGS.put("api_url", server.getHostName() + ":" + server.getPort());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppWithStoredSettings.SETTINGS.clear();
        server.shutdown();
    }

    @After
    public void tearDown() {
        AppWithStoredSettings.forget();
    }

    /**
     * Selects by the full server URL for the path. The columns are then read by index: 0 url, 1
     * method, 2 response_code, 3 request_headers, 4 response_body, 5 duration.
     */
    private Cursor keptLogs(String path) {
        return ServiceLocator.getDatabaseManager().openDatabase().rawQuery(
                "SELECT url, method, response_code, request_headers, response_body, duration FROM apm_network_logs WHERE url = ?",
                new String[]{server.url(path).toString()});
    }

    @Test
    public void aCallThroughTheAppsClientIsKeptWithoutTheToken() throws Exception {
        // execute() runs the call synchronously, so the response has arrived when it returns.
        retrofit2.Response<AppInit> answer = ServiceFactory.getInstance().httpClient.get().httpInterface().init().execute();
        assertEquals("secret", answer.body().getAppUrl());
        // Other requests may reach the server first, so requests are taken until the init path
        // shows up. This takeRequest has no timeout and blocks if none arrives.
        RecordedRequest sent = server.takeRequest();
        while (!sent.getRequestUrl().encodedPath().equals("/init/v3")) {
            sent = server.takeRequest();
        }
        assertEquals("t-1", sent.getHeader("Authorization"));

        try (Cursor cursor = keptLogs(sent.getPath())) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("GET", cursor.getString(1));
            assertEquals(201, cursor.getInt(2));
            JSONObject headers = new JSONObject(cursor.getString(3));
            // Both spellings of the header name are checked, because the header is sent as
            // "Authorization" but how the kept JSON spells its keys is not fixed here.
            assertFalse(headers.toString(), headers.has("Authorization") || headers.has("authorization"));
            // The kept response body is an empty string even though the server sent a JSON body.
            assertEquals("", cursor.getString(4));
            assertTrue(cursor.getLong(5) >= 0);
        }
    }

    @Test
    public void aBodyPastTheCaptureLimitIsKeptCutWhileTheCallerGetsItWhole() throws Exception {
        int limit = 1024 * 1024;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new InstabugOkhttpInterceptor(snapshot -> snapshot)).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/big")).build()).execute()) {
            // The caller reads all limit + 10 characters.
            assertEquals(limit + 10, response.body().string().length());
        }

        try (Cursor cursor = keptLogs("/big")) {
            assertTrue(cursor.moveToFirst());
            // The kept body is exactly limit characters, the 10 past it having been cut.
            assertEquals(limit, cursor.getString(4).length());
        }
    }
}
