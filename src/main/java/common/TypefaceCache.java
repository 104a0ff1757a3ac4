/*
 * Process-wide cache that loads each asset font path into a Typeface once and returns that same
 * instance on later calls with the same path.
 */
package common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context context, String fontPath) {
        // A null path, or any path containing "null" such as "fonts/null.ttf", falls back to the
        // font path stored in R.string.D11Font_Regular.
        if (fontPath == null || fontPath.contains("null")) {
            fontPath = context.getString(R.string.D11Font_Regular);
        }
        // The existence check and the insert share one lock, so two threads asking for a new path
        // cannot both create and store a Typeface.
        synchronized (cache) {
            if (!cache.containsKey(fontPath)) {
                cache.put(fontPath, Typeface.createFromAsset(context.getAssets(), fontPath));
            }
        }
        return cache.get(fontPath);
    }
}
