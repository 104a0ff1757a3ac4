/*
 * Lazily created singleton that maps a resource name or numeric string to a drawable resource id,
 * caching name lookups, and turns that id into a Drawable or a res-scheme Uri.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResourceResolver {
    /**
     * volatile plus the second null check inside the lock let only one instance be created when
     * threads race.
     */
    private static volatile ResourceResolver instance;
    private Map<String, Integer> idCache = new HashMap<>();

    private ResourceResolver() {
    }

    public static ResourceResolver getInstance() {
        if (instance == null) {
            synchronized (ResourceResolver.class) {
                if (instance == null) {
                    instance = new ResourceResolver();
                }
            }
        }
        return instance;
    }

    public int resolveId(Context context, String str) {
        String name;
        if (str == null || str.isEmpty()) {
            return 0;
        }
        // Ic-Star becomes ic_star; a string that parses as an integer, such as 42, is used
        // directly as the id.
        name = str.toLowerCase(Locale.ROOT).replace("-", "_");
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            // The lock guards the shared HashMap; a lookup that finds nothing returns 0, and that
            // 0 is cached too.
            synchronized (this) {
                if (!this.idCache.containsKey(name)) {
                    int identifier = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                    this.idCache.put(name, Integer.valueOf(identifier));
                    return identifier;
                }
                return this.idCache.get(name).intValue();
            }
        }
    }

    public Drawable getDrawable(Context context, String str) {
        int resolveId = resolveId(context, str);
        // An id of zero or below, which includes empty and unknown names, gives null.
        return resolveId > 0 ? context.getResources().getDrawable(resolveId) : null;
    }

    public Uri getUri(Context context, String str) {
        int resolveId = resolveId(context, str);
        return resolveId > 0 ? new Uri.Builder().scheme("res").path(String.valueOf(resolveId)).build() : Uri.EMPTY;
    }
}
