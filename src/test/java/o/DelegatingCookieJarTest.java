/*
 * Checks DelegatingCookieJar, which forwards saves and loads to a CookieJar set at runtime. With
 * no jar set, or after removeCookieJar, loads give an empty list. While a jar is set, saves reach
 * it and loads return its cookies minus any that cannot go into a header.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import org.junit.Test;

public class DelegatingCookieJarTest {
    private final HttpUrl url = HttpUrl.get("https://example.com/");

    @Test
    public void forwardsToTheSetJarAndDropsCookiesThatCannotBeHeaders() {
        DelegatingCookieJar jar = new DelegatingCookieJar();
        Cookie good = new Cookie.Builder().domain("example.com").name("a").value("1").build();
        // An HTTP header cannot carry this non-ASCII value, so the jar is expected to drop this
        // cookie on load.
        Cookie bad = new Cookie.Builder().domain("example.com").name("b").value("\u00e9").build();
        List<Cookie> saved = new ArrayList<>();
        // No jar is set, so this save is not kept anywhere and the load below is empty.
        jar.saveFromResponse(url, Arrays.asList(good));
        assertTrue(jar.loadForRequest(url).isEmpty());

        jar.setCookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl u, List<Cookie> cookies) {
                saved.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl u) {
                return Arrays.asList(good, bad);
            }
        });
        jar.saveFromResponse(url, Arrays.asList(good));
        assertEquals(Arrays.asList(good), saved);
        assertEquals(Arrays.asList(good), jar.loadForRequest(url));

        jar.removeCookieJar();
        assertTrue(jar.loadForRequest(url).isEmpty());
    }
}
