package com.instabug.library.okhttplogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.instabug.AppStart;
import com.instabug.apm.di.ServiceLocator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o.Utils;

/**
 * From the app's start with its network flag set, a call through the interceptor that
 * o.Utils.getNetworkInterceptor gives is kept in APM's database as the app's listener hands it
 * back (bodies blanked, sensitive headers gone); a response body past the capture limit is kept
 * cut at the limit while the caller gets it whole.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCaptureTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppStart.startInstabugWithFlagsSet();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Cursor keptLogs(String path) {
        return ServiceLocator.getDatabaseManager().openDatabase().rawQuery(
                "SELECT url, method, response_code, request_headers, response_body, duration FROM apm_network_logs WHERE url = ?",
                new String[]{server.url(path).toString()});
    }

    @Test
    public void aCallThroughTheAppsClientIsKeptAsTheListenerHandsItBack() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("secret body"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(Utils.getNetworkInterceptor()).build();
        Request request = new Request.Builder().url(server.url("/feed"))
                .header("Authorization", "Bearer t").header("x-app", "1").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals("secret body", response.body().string());
        }

        try (Cursor cursor = keptLogs("/feed")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(server.url("/feed").toString(), cursor.getString(0));
            assertEquals("GET", cursor.getString(1));
            assertEquals(201, cursor.getInt(2));
            JSONObject headers = new JSONObject(cursor.getString(3));
            assertFalse(headers.has("Authorization"));
            assertEquals("1", headers.getString("x-app"));
            assertEquals("", cursor.getString(4));
            assertTrue(cursor.getLong(5) >= 0);
        }
    }

    @Test
    public void aBodyPastTheCaptureLimitIsKeptCutWhileTheCallerGetsItWhole() throws Exception {
        int limit = 1024 * 1024;
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < limit + 10; i++) {
            body.append('a');
        }
        server.enqueue(new MockResponse().setBody(body.toString()));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new InstabugOkhttpInterceptor(snapshot -> snapshot)).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/big")).build()).execute()) {
            assertEquals(limit + 10, response.body().string().length());
        }

        try (Cursor cursor = keptLogs("/big")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(limit, cursor.getString(4).length());
        }
    }
}
