/*
 * Forwards okhttp cookie storage to a replaceable CookieJar held in one field: setCookieJar
 * installs a delegate and removeCookieJar clears it. While none is set, response cookies are
 * dropped and requests get an empty list. Cookies loaded for a request are filtered through
 * Headers.Builder, so only those it accepts are sent.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.facebook.react.modules.network.CookieJarContainer;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public class DelegatingCookieJar implements CookieJarContainer {
    /**
     * Null means no delegate; each call reads the current value, so a swap takes effect on the
     * next request.
     */
    private CookieJar cookieJar;

    public DelegatingCookieJar() {
        this.cookieJar = null;
    }

    @Override // CookieJarContainer
    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override // CookieJarContainer
    public void removeCookieJar() {
        this.cookieJar = null;
    }

    @Override // okhttp3.CookieJar
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        // Read once into a local so the null check and the call use the same delegate.
        CookieJar cookieJar = this.cookieJar;
        if (cookieJar != null) {
            cookieJar.saveFromResponse(httpUrl, list);
        }
    }

    @Override // okhttp3.CookieJar
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        Cookie next;
        if (this.cookieJar != null) {
            List<Cookie> listLoadForRequest = this.cookieJar.loadForRequest(httpUrl);
            ArrayList<Cookie> arrayList = new ArrayList<>();
            Iterator<Cookie> it = listLoadForRequest.iterator();
            while (it.hasNext()) {
                next = it.next();
                try {
                    // Keep only cookies whose name and value are valid header characters
                    new Headers.Builder().add(next.name(), next.value());
                    // Headers.Builder.add throws IllegalArgumentException before this line for a
                    // bad cookie, which the empty catch then skips silently.
                    arrayList.add(next);
                } catch (IllegalArgumentException unused) {
                }
            }
            // A new list in the delegate's order, possibly empty when every cookie was rejected.
            return arrayList;
        }
        // No delegate installed, so no cookies are attached.
        return Collections.emptyList();
    }
}
