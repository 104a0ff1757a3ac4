package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.error.VmaxError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** The SDK's HTTP client keeps the ad service's cookies in the app's preferences, per host. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCookieTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCookieSavedForAHostIsSentBackToThatHostOnly() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("vmax.sourceConfigUrl", "http://127.0.0.1:" + closed.getLocalPort());
        }
        VmaxManager.getInstance().initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, new VmaxManager.InitializationStatusListener() {
            public void onSuccess() { }
            public void onFailure(VmaxError vmaxError) { }
        });
        // The SDK's client is made once a process (with the context of the first test that used it): its jar is
        // checked by kind, its cookies through a jar made as it was, with this test's context.
        assertTrue(ApiClient.getClient().cookieJar() instanceof VmaxCookiejar);
        CookieJar jar = new VmaxCookiejar(context);
        HttpUrl url = HttpUrl.get("http://ads.example/api/ad");
        Cookie cookie = new Cookie.Builder().name("uid").value("u1").domain("ads.example").path("/").build();

        jar.saveFromResponse(url, List.of(cookie));

        List<Cookie> sent = jar.loadForRequest(HttpUrl.get("http://ads.example/config"));
        assertEquals(1, sent.size());
        assertEquals("uid=u1", sent.get(0).name() + "=" + sent.get(0).value());
        assertTrue(jar.loadForRequest(HttpUrl.get("http://other.example/api")).isEmpty());
        // Kept in the app's preferences, so a new store reads it back.
        assertEquals(1, new PersistentCookieStore(context).getCookies(url).size());
        System.clearProperty("vmax.sourceConfigUrl");
    }

    @Test
    public void anExpiredCookieIsNeitherSentNorKept() {
        PersistentCookieStore store = new PersistentCookieStore(context);
        HttpUrl url = HttpUrl.get("http://ads.example/api/ad");
        store.addCookies(url, List.of(new Cookie.Builder().name("old").value("o1").domain("ads.example").path("/").expiresAt(1L).build()));

        assertTrue(store.getCookies(url).isEmpty());
        for (String key : context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE).getAll().keySet()) {
            assertTrue(key, !key.endsWith("|old"));
        }
    }
}
