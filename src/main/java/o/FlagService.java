package o;

import org.json.JSONException;
import org.json.JSONObject;

import shared.PreferenceStore;

/**
 * Feature switches and experiment values of this install. Experiments are read from what the last
 * fetch stored on the device ("drs_experiments": each experiment's name to its variables), on the
 * first read and again on each load; when nothing was stored, every experiment value is its default.
 */
public class FlagService {
    private static final String EXPERIMENTS_KEY = "drs_experiments";
    private final PreferenceStore store;
    private volatile JSONObject experiments;

    public FlagService(PreferenceStore store) {
        this.store = store;
    }

    public void load() {
        String stored = store.getString(EXPERIMENTS_KEY, null);
        try {
            experiments = stored == null ? new JSONObject() : new JSONObject(stored);
        } catch (JSONException e) {
            // A stored value that is not JSON counts as no experiments.
            experiments = new JSONObject();
        }
    }

    /** Reads the stored experiments again, after a fetch has replaced them. */
    public void refresh() {
        load();
    }

    private JSONObject experiments() {
        if (experiments == null) {
            load();
        }
        return experiments;
    }

    public boolean getExperimentValue(String experiment, String variable, boolean defaultValue) {
        JSONObject variables = experiments().optJSONObject(experiment);
        return variables == null ? defaultValue : variables.optBoolean(variable, defaultValue);
    }

    /** A text variable of an experiment; null when the experiment or the variable is absent. */
    public String getExperimentString(String experiment, String variable) {
        JSONObject variables = experiments().optJSONObject(experiment);
        return variables == null || !variables.has(variable) ? null : variables.optString(variable);
    }

    public boolean isFeatureEnabled(String feature) {
        return store.getBoolean(feature, false);
    }
}
