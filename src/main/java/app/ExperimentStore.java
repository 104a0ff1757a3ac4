/*
 * Reads experiment settings stored as JSON strings under keys and returns the variant, flag or
 * config value they hold. The static accessors get the shared store from ExperimentRegistry and
 * pass the call to the instance methods. Those methods parse the stored string into an
 * ExperimentEntry. No path throws: strings fall back to null and the flag falls back to false.
 */
package app;

import android.content.Context;

import org.json.JSONObject;

import o.PlotlinePrefs;

public class ExperimentStore {
    public Context appContext;

    public ExperimentStore(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static String multiVariateValue(String key) {
        ExperimentStore stringKeys = ExperimentRegistry.getInstance().getStringKeys();
        if (stringKeys == null)
            return null;
        return stringKeys.parseMultiVariateValue(key);
    }


    /**
     * Returns false, not null, when no store is registered, which matches the fallback
     * readConfigFlag uses on parse errors.
     */
    public static Boolean flagValue(String key) {
        ExperimentStore stringKeys = ExperimentRegistry.getInstance().getStringKeys();
        if (stringKeys == null)
            return Boolean.valueOf(false);
        return stringKeys.readConfigFlag(key);
    }

    public static String configValue(String key) {
        ExperimentStore stringKeys = ExperimentRegistry.getInstance().getStringKeys();
        if (stringKeys == null)
            return null;
        return stringKeys.parseConfigValue(key);
    }

    public String parseMultiVariateValue(String key) {
        try {
            // An absent key gives "{}" as the default string. Any exception from reading or
            // parsing is printed and yields null.
            ExperimentEntry entry = new ExperimentEntry(new JSONObject(PlotlinePrefs.getString(this.appContext, key, "{}")));
            if (entry.experimentType.equals("multi-variate"))
                return entry.variant;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public Boolean readConfigFlag(String key) {
        try {
            ExperimentEntry entry = new ExperimentEntry(new JSONObject(PlotlinePrefs.getString(this.appContext, key, "{}")));
            return entry.inTargetGroup;
        } catch (Exception exception) {
            exception.printStackTrace();
            return Boolean.valueOf(false);
        }
    }

    public String parseConfigValue(String key) {
        try {
            ExperimentEntry entry = new ExperimentEntry(new JSONObject(PlotlinePrefs.getString(this.appContext, key, "{}")));
            // The value is returned only for entries in the target group; other entries yield
            // null, just as a parse failure does.
            if (entry.inTargetGroup)
                return entry.value;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
