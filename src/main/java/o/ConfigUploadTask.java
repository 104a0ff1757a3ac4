/*
 * Processes a JSON array of feature flag configs off the main thread. It drops invalid or
 * duplicate entries, saves the target group configs to preferences, sends new or changed configs
 * to the server along with the full config map, and then records what was sent in the feature flag
 * table. Back on the main thread, onPostExecute notifies every registered listener, reports the
 * sync to SdkCore, and marks configs synced only if the background work reached its end without an
 * exception. isSameConfig decides whether a stored flag matches an incoming config.
 */
package o;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigUploadTask extends AsyncTask<Void,Void,Void> {
    public final Context appContext;
    public final JSONArray configs;
    private boolean uploaded;

    public ConfigUploadTask(Context context, JSONArray params) {
        // Only the application context is kept, so the task holds no reference to a shorter-lived
        // context while it runs.
        appContext = context.getApplicationContext();
        configs = params;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {


            List<FeatureFlagConfig> configList = new ArrayList<>();
            Map<String, FeatureFlagConfig> pcList = new HashMap<>();

            for(int i = 0; i<configs.length(); i++) {
                try {
                    FeatureFlagConfig config = new FeatureFlagConfig(configs.getJSONObject(i));

                    // Entries with a missing or empty entity id or a missing date are skipped, as
                    // is any entry whose key an earlier target group config already holds; for
                    // example, two target group entries with key a keep only the first.
                    if(config.entityId == null || config.date == null
                            || config.entityId.equals("") ||
                            pcList.containsKey(config.key)) continue;
                    if(!DateValidator.isValid(config.date)) continue;

                    if(config.inTargetGroup) {
                        configList.add(config);
                        pcList.put(config.key, config);
                    } else
                        configList.add(config);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            // Flag configs are stored by key, the other plotline ids go into the control flag list
            JSONObject finalConfigs = new JSONObject();
            JSONArray enabledPlotlines = new JSONArray();
            Map<String, String> configMap = new HashMap<>();
            // Target group configs are stored by key in their string form; the others add only
            // their entity id to the control list.
            for(FeatureFlagConfig config: configList) {
                if(config.inTargetGroup) {
                    finalConfigs.put(config.key, config.toString());
                    configMap.put(config.key, config.toString());
                } else {
                    enabledPlotlines.put(config.entityId);
                }
            }
            // Preferences are written before the upload, so they hold the new configs even if the
            // network call later throws.
            PlotlinePrefs.saveAll(appContext, configMap);
            finalConfigs.put("plotlineControlFlags", enabledPlotlines);

            // Getting sent flag data
            JSONArray ignoredPlotlines = new JSONArray();
            List<FeatureFlag> newSentFlags = new ArrayList<>();
            List<FeatureFlagConfig> changedConfigs = new ArrayList<>();
            // Only send changed configs
            FeatureFlagDao sentFlags = SdkCore.getInstance().getDatabase().getFeatureFlagDao();
            for (FeatureFlagConfig config: configList) {
                // Configs marked as test users are neither sent nor recorded.
                if(config.isTestUser) continue;
                FeatureFlag sentFlag = sentFlags.findById(config.entityId);
                // A config never seen before is sent and queued as a new row; one already stored
                // is sent only when isSameConfig finds a difference, and is then queued for
                // update.
                if(sentFlag == null) {
                    ignoredPlotlines.put(config.toJson());
                    // Not sent before, so it is stored as a new sent flag
                    FeatureFlag newSentFlag = new FeatureFlag();
                    newSentFlag.featureFlagId = config.entityId;
                    newSentFlag.inTargetGroup = config.inTargetGroup;
                    newSentFlag.key = config.key;
                    newSentFlag.experimentType = config.experimentType;
                    newSentFlag.variantId = config.variantId;
                    newSentFlag.payload = config.payload;
                    newSentFlags.add(newSentFlag);
                    continue;
                }
                if(isSameConfig(sentFlag, config)) continue;
                ignoredPlotlines.put(config.toJson());
                changedConfigs.add(config);
            }
            // The table is changed only after updateFeatureFlags returns; if it throws, the outer
            // catch skips the writes and uploaded stays false, so the same configs count as new or
            // changed on the next run.
            PlotlineApi.updateFeatureFlags(ignoredPlotlines, finalConfigs);
            for (FeatureFlag newSentFlag: newSentFlags) sentFlags.insert(newSentFlag);
            for (FeatureFlagConfig config: changedConfigs)
                sentFlags.update(config.entityId, config.key, config.inTargetGroup, config.experimentType, config.variantId, config.payload);
            uploaded = true;

        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {

            for(FeatureFlagsListener config: SdkCore.getInstance().getFeatureFlagsListeners()) {
                try {
                    config.featureFlagsUpdated();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            SdkCore.getInstance().onConfigsSynced();
            // Listeners and onConfigsSynced run after every run of the task; the synced flag is
            // set only after a successful upload.
            if(uploaded) SdkCore.getInstance().setConfigsSynced(true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    public Boolean isSameConfig(FeatureFlag flag, FeatureFlagConfig config) {
        // A null field on either side counts as a difference, so a config whose stored record is
        // incomplete is sent and updated again.
        if(flag.inTargetGroup == null || flag.key == null || flag.variantId == null ||
                flag.experimentType == null || flag.payload == null) return false;
        if(config.inTargetGroup == null || config.key == null || config.variantId == null ||
                config.experimentType == null || config.payload == null) return false;

        if(flag.inTargetGroup != config.inTargetGroup) return false;
        if(!flag.key.equals(config.key)) return false;
        if(!flag.variantId.equals(config.variantId)) return false;
        if(!flag.experimentType.equals(config.experimentType)) return false;
        if(!flag.payload.equals(config.payload)) return false;

        return true;
    }
}
