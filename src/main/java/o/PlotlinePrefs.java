/*
 * Static helpers over one SharedPreferences file: saveAll replaces its whole contents, and
 * getString reads one key. Both helpers swallow failures.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PlotlinePrefs {

    // Replaces everything stored in the preferences file with the given entries.
    public static void saveAll(Context context, Map<String, String> values) {
        if (context != null && values != null) {
            try {
                // Mode 0 is MODE_PRIVATE. Because clear is issued on the same editor as the puts,
                // apply drops the old keys and writes the new entries in one commit without
                // reporting a result.
                SharedPreferences.Editor editor = context.getSharedPreferences("PlotlineFFSharedPrefs", 0).edit();
                editor.clear();
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    editor.putString(entry.getKey(), entry.getValue());
                }
                editor.apply();
            } catch (Exception e) {
                // Storage failures are ignored.
            }
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        // A null context or key, or any exception while reading, yields defaultValue.
        if (context != null && key != null) {
            try {
                return context.getSharedPreferences("PlotlineFFSharedPrefs", 0).getString(key, defaultValue);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
