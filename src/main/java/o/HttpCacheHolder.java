/*
 * Holds one process-wide okhttp3 Cache, built on the first request and returned on every later
 * call.
 */
package o;

import android.content.Context;

import java.io.File;

public final class HttpCacheHolder {
    public static final HttpCacheHolder INSTANCE = new HttpCacheHolder();
    private static okhttp3.Cache cache = null;

    private HttpCacheHolder() {
    }

    // Lazily creates a 5 MB HTTP cache in the app's cache directory.
    public final okhttp3.Cache getCache() {
        okhttp3.Cache cache;
        // Locking on the singleton means concurrent first calls build only one Cache.
        synchronized (this) {
            if (HttpCacheHolder.cache == null) {
                Context context = ClassRegistry.getApplicationContext();
                File cacheDir;
                if (context != null) {
                    cacheDir = context.getCacheDir();
                } else {
                    // With no application context the File constructor gets a null parent, so
                    // dp_cache resolves against the working directory.
                    cacheDir = null;
                }
                File file = new File(cacheDir, "dp_cache");
                HttpCacheHolder.cache = new okhttp3.Cache(file, 5242880L);
            }
            cache = HttpCacheHolder.cache;
        }
        return cache;
    }
}
