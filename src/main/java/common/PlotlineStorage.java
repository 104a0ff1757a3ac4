/*
 * Static wrapper over one private SharedPreferences file that holds string values and a list of
 * recent notification ids stored as a JSON array. Every method swallows exceptions and treats a
 * null context as a no-op or an empty result.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlotlineStorage {

    private static final String PREFS_NAME = "PlotlineSharedPrefs";

    private static final String KEY_NOTIFICATION_IDS = "notificationIds";

    public static final Gson GSON = new Gson();

    /**
     * Type token that lets Gson decode the stored JSON as a List<String>.
     */
    public static final Type LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();

    public static void saveString(Context context, String key, String value) {
        if (context == null || key == null || value == null) return;
        try {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the stored list, puts id at the front and trims from the end. With 15 ids stored,
     * adding one gives 16, and the last, oldest entry is removed. A duplicate id is added again,
     * not moved.
     */
    public static void addNotificationId(Context context, String id) {
        if (context == null) return;
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            List<String> ids = getNotificationIds(context);
            ids.add(0, id);
            // Keep only the 15 most recent ids.
            while (ids.size() > 15) {
                ids.remove(ids.size() - 1);
            }
            preferences.edit().putString(KEY_NOTIFICATION_IDS, GSON.toJson(ids)).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns an empty list when nothing was stored or the stored JSON fails to parse.
     */
    public static List<String> getNotificationIds(Context context) {
        if (context == null) return new ArrayList<>();
        try {
            String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_NOTIFICATION_IDS, null);
            if (json != null) {
                return GSON.fromJson(json, LIST_TYPE);
            }
            return new ArrayList<>();
        } catch (Exception ignored) {
            return new ArrayList<>();
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null || key == null) return defaultValue;
        try {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
