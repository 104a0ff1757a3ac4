/*
 * Static network helpers that all share the NetworkUtils class lock. They URL-encode a Bundle into
 * a query string, print exceptions, and report whether the active network is connected.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Iterator;

public class NetworkUtils
{
    public static String encodeBundle(final Bundle bundle) {
        String encoded;
        synchronized (NetworkUtils.class) {
            try {
                final StringBuffer builder = new StringBuffer();
                // Pairs follow the key set's iteration order, which a Bundle does not promise to
                // be sorted.
                final Iterator<String> iterator = bundle.keySet().iterator();
                boolean first = true;
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    if (first) {
                        first = false;
                    }
                    else {
                        builder.append("&");
                    }
                    // Keys and values are form-encoded as UTF-8; for example, key "a" with value
                    // "x y" becomes "a=x+y".
                    builder.append(URLEncoder.encode(key, "UTF-8"));
                    builder.append("=");
                    // getString gives null for a missing or non-String value, and encoding null
                    // throws. That exception lands in the catch below.
                    builder.append(URLEncoder.encode(bundle.getString(key), "UTF-8"));
                }
                encoded = builder.toString();
            }
            catch (Exception ex) {
                // On any failure the partial string is discarded and null is returned.
                logException(ex);
                return null;
            }
        }
        return encoded;
    }
    
    // Only acquires and releases the class lock.
    public static void lock() {
        synchronized (NetworkUtils.class) {
        }
    }
    
    public static void logException(final Exception ex) {
        synchronized (NetworkUtils.class) {
            ex.printStackTrace();
        }
    }
    
    public static boolean isNetworkAvailable(final Context context) {
        // Only forwards to isNetworkConnected.
        return isNetworkConnected(context);
    }

    protected static boolean isNetworkConnected(final Context context) {
        synchronized (NetworkUtils.class) {
            // "connectivity" is the name that Context uses for the connectivity service.
            final ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
            if (manager != null) {
                final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // No active network means false. A null manager also ends in false, through the
                // return after the lock.
                if (networkInfo == null) {
                    return false;
                }
                return networkInfo.isConnected();
            }
        }
        return false;
    }
}
