/*
 * Connects OkHttp's cookie handling to a PersistentCookieStore built from an Android Context:
 * cookies for a URL are read from the store, and cookies received in a reply are handed to it.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import android.content.Context;

import com.dorvero.ng.utilities.VmaxLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class VmaxCookiejar implements CookieJar {
    private PersistentCookieStore cookieStore;


    /**
     * The context must be non-null; the store is created once here and serves both callbacks.
     */
    public VmaxCookiejar(Context context) {
        Intrinsics.checkNotNull(context);
        this.cookieStore = new PersistentCookieStore(context);
    }

    // this method has been called before every HTTP request
    @Override // CookieJar
    public List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        PersistentCookieStore persistentCookieStore = this.cookieStore;
        Intrinsics.checkNotNull(persistentCookieStore);
        // The store decides which cookies match the URL, and its list is returned directly.
        return persistentCookieStore.getCookies(url);
    }

    // this method has been called after every HTTP request
    @Override // CookieJar
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        // Received cookies are logged at debug level before they are stored.
        VmaxLogger.Companion.showDebugLog("VmaxCookieJar saveFromResponse :: " + cookies);
        PersistentCookieStore persistentCookieStore = this.cookieStore;
        Intrinsics.checkNotNull(persistentCookieStore);
        persistentCookieStore.addCookies(url, cookies);
    }
}
