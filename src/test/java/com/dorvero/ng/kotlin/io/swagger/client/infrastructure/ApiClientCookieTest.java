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

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** The SDK's HTTP client keeps the ad service's cookies in the app's preferences, per host. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCookieTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCookieSavedForAHostIsSentBackToThatHostOnly() {
        VmaxManager.getInstance().initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, new VmaxManager.InitializationStatusListener() {
            public void onSuccess() { }
            public void onFailure(VmaxError vmaxError) { }
        });
        CookieJar jar = ApiClient.getClient().cookieJar();
        HttpUrl url = HttpUrl.get("http://ads.example/api/ad");
        Cookie cookie = new Cookie.Builder().name("uid").value("u1").domain("ads.example").path("/").build();

        jar.saveFromResponse(url, List.of(cookie));

        List<Cookie> sent = jar.loadForRequest(HttpUrl.get("http://ads.example/config"));
        assertEquals(1, sent.size());
        assertEquals("uid=u1", sent.get(0).name() + "=" + sent.get(0).value());
        assertTrue(jar.loadForRequest(HttpUrl.get("http://other.example/api")).isEmpty());
        // Kept in the app's preferences, so a new store reads it back.
        assertEquals(1, new PersistentCookieStore(context).getCookies(url).size());
    }
}
