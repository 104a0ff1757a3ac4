package app;

import android.content.Context;

/**
 * The engagement SDK's stored strings (api key, endpoint, app version, push tokens, the last
 * known user) in the private preferences file "PlotlineSharedPrefs", read where the SDK may not be
 * set up in memory yet.
 */
public final class SdkPreferences {
    private static final String FILE = "PlotlineSharedPrefs";

    private SdkPreferences() {
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The stored value, or defaultValue when none is stored. */
    public static String readString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
