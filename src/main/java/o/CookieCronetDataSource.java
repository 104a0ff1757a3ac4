/*
 * Adds cookie handling to a Cronet-backed HttpDataSource used for media requests. The nested
 * Factory configures a CronetDataSource.Factory, empties the static cookie jar when it is built,
 * and wraps each source it creates. open writes the matching stored cookies into the Cookie header
 * before the upstream request starts. getResponseHeaders stores any Set-Cookie values and reports
 * that response. Most other calls pass straight through to the upstream source.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.cronet.CronetDataSource;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/**
 * Wraps a Cronet data source. Set-Cookie values from responses go into a cookie jar shared by all
 * instances, and each source sends back, as a Cookie header, those whose domain and path match the
 * uri it opens.
 */
public class CookieCronetDataSource implements HttpDataSource {
    /** Keeps each cookie for the host that set it, or the domain it names when that host is in it. */
    private static final CookieManager cookies = new CookieManager();
    /**
     * The wrapped source. It is set once in the constructor, and every delegated call goes to it.
     */
    private HttpDataSource upstream;

    public static final class Factory implements HttpDataSource.Factory {
        /**
         * The wrapped Cronet factory. Every builder setter below configures it, and
         * createDataSource draws sources from it.
         */
        CronetDataSource.Factory factory;

        @Override // androidx.media3.datasource.HttpDataSource.Factory
        public HttpDataSource.Factory setDefaultRequestProperties(Map map) {
            // Routes the interface method to defaultRequestProperties so that both return this
            // same builder.
            return defaultRequestProperties(map);
        }

        public Factory(CronetEngine cronetEngine, Executor executor) {
            // Building a factory empties the jar that every source shares, so cookies from earlier
            // use are not sent. The lock is the CookieManager itself.
            synchronized (CookieCronetDataSource.getCookies()) {
                CookieCronetDataSource.getCookies().getCookieStore().removeAll();
            }
            this.factory = new CronetDataSource.Factory(cronetEngine, executor);
        }

        @Override // androidx.media3.datasource.HttpDataSource.Factory
        public HttpDataSource createDataSource() {
            // Each call wraps a new Cronet source, so each returned source has its own request
            // headers but uses the shared jar.
            return new CookieCronetDataSource(this.factory.createDataSource());
        }

        /**
         * Each setter forwards to the wrapped Cronet factory and returns this, so calls can be
         * chained.
         */
        public Factory setHandleSetCookieRequests(boolean z) {
            this.factory.setHandleSetCookieRequests(z);
            return this;
        }

        public Factory defaultRequestProperties(Map<String, String> map) {
            this.factory.setDefaultRequestProperties(map);
            return this;
        }

        public Factory setResetTimeoutOnRedirects(boolean z) {
            this.factory.setResetTimeoutOnRedirects(z);
            return this;
        }

        public Factory setReadTimeoutMs(int i) {
            this.factory.setReadTimeoutMs(i);
            return this;
        }

        public Factory setConnectionTimeoutMs(int i) {
            this.factory.setConnectionTimeoutMs(i);
            return this;
        }

        public Factory setUserAgent(String str) {
            this.factory.setUserAgent(str);
            return this;
        }
    }

    /**
     * Keeps only the part of each entry before its first ';', trimmed, and joins the parts with
     * ';'. For example, ["a=1; Path=/", " b=2"] gives "a=1;b=2". A null or empty list gives null,
     * which open treats as no Cookie header.
     */
    private static String joinCookies(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<String> pairs = new ArrayList<>();
        for (String cookie : list) {
            int end = cookie.indexOf(';');
            pairs.add((end >= 0 ? cookie.substring(0, end) : cookie).trim());
        }
        return TextUtils.join(";", pairs);
    }

    /**
     * Sources are normally built through Factory.createDataSource rather than directly.
     */
    protected CookieCronetDataSource(HttpDataSource httpDataSource) {
        this.upstream = httpDataSource;
        // Every source starts with a fixed referer header. clearAllRequestProperties on the
        // upstream removes it too.
        setRequestProperty("referer", "https://media.example/");
    }

    @Override // androidx.media3.datasource.DataSource
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override // androidx.media3.common.DataReader
    public int read(byte[] bArr, int i, int i2) throws HttpDataSource.HttpDataSourceException {
        return this.upstream.read(bArr, i, i2);
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void setRequestProperty(String str, String str2) {
        this.upstream.setRequestProperty(str, str2);
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void clearRequestProperty(String str) {
        this.upstream.clearRequestProperty(str);
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void clearAllRequestProperties() {
        this.upstream.clearAllRequestProperties();
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public Map<String, List<String>> getResponseHeaders() {
        String str;
        // Cookies are stored and the response reported only when the uri, the header map and a
        // Set-Cookie entry are all present. Otherwise the headers are returned untouched.
        if (this.upstream.getUri() != null && this.upstream.getResponseHeaders() != null && this.upstream.getResponseHeaders().get("Set-Cookie") != null) {
            // Logs at level 2 with the cookie value left out.
            log(2, "getResponseHeaders", "Uri " + this.upstream.getUri().toString() + " Cookie: [redacted]");
            try {
                // CookieManager.put reads the Set-Cookie lines out of the full header map and
                // files each cookie under this uri's host.
                cookies.put(new URI(this.upstream.getUri().toString()), this.upstream.getResponseHeaders());
            } catch (IOException | URISyntaxException e) {
                // A uri that java.net.URI can't read keeps no cookies.
            }
            // The X-ERROR-Type values are reported in list form, or "NA" when the header is
            // absent.
            List<String> list = this.upstream.getResponseHeaders().get("X-ERROR-Type");
            if (list != null) {
                str = list.toString();
            } else {
                str = "NA";
            }
            ResponseErrorReporter.Companion companion = ResponseErrorReporter.Companion;
            // Sends the uri, the whole header map as text, the status code and the error type to
            // the reporter.
            ResponseErrorReporter.Companion.report(this.upstream.getUri().toString(), this.upstream.getResponseHeaders().toString(), this.upstream.getResponseCode(), str);
        }
        return this.upstream.getResponseHeaders();
    }

    @Override // androidx.media3.datasource.HttpDataSource
    public void close() throws HttpDataSource.HttpDataSourceException {
        this.upstream.close();
    }

    @Override // androidx.media3.datasource.DataSource
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // Only the stored cookies whose domain and path match the uri go with the request.
        List<String> matching = new ArrayList<>();
        String path = TextUtils.isEmpty(dataSpec.uri.getPath()) ? "/" : dataSpec.uri.getPath();
        try {
            // The store selects cookies by domain. The path is checked here as a plain prefix, so
            // path "/v" matches "/video/1.ts" as well as "/v/1.ts".
            for (HttpCookie cookie : cookies.getCookieStore().get(new URI(dataSpec.uri.toString()))) {
                if (path.startsWith(cookie.getPath())) {
                    matching.add(cookie.getName() + "=" + cookie.getValue());
                }
            }
        } catch (URISyntaxException e) {
            // A uri that java.net.URI can't read gets no cookies.
        }
        String joinCookies = joinCookies(matching);
        // A non-null value means at least one cookie matched. Otherwise the header is cleared so
        // that cookies set by an earlier open on this source are not resent.
        if (joinCookies != null) {
            setRequestProperty("Cookie", joinCookies);
            log(2, "setResponseHeaders", "[redacted]");
        } else {
            clearRequestProperty("Cookie");
        }
        // The upstream opens only after the Cookie header is set or cleared, so the request
        // carries the current cookies.
        return this.upstream.open(dataSpec);
    }

    @Override // androidx.media3.datasource.DataSource
    public Uri getUri() {
        return this.upstream.getUri();
    }

    /**
     * Logs under a fixed tag, joining the method name and the message with " / ".
     */
    void log(int i, String str, String str2) {
        LogProvider.getInstance().getLogger().log(i, "FCCronetDataSource", str + " / " + str2);
    }

    /**
     * Package-level accessor, so Factory can lock and clear the shared jar.
     */
    static CookieManager getCookies() {
        return cookies;
    }
}
