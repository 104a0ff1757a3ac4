package o;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the flag and plotline payload from a JSON array of configs, saves flag values locally,
 * then submits only the configs not yet recorded in the sent-flag table or changed since.
 */
public class ConfigUploadTask extends AsyncTask<Void,Void,Void> {
    public final Context appContext;
    public final JSONArray configs;

    public ConfigUploadTask(Context context, JSONArray params) {
        // Keeps the application context so an activity passed in is not held for the life of the
        // background work.
        appContext = context.getApplicationContext();
        configs = params;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {


            List<FlagConfig> configList = new ArrayList<>();
            Map<String, FlagConfig> pcList = new HashMap<>();

            for(int i = 0; i<configs.length(); i++) {
                try {
                    FlagConfig config = new FlagConfig(configs.getJSONObject(i));

                    // Skips entries with no plotline id or date, and any whose flag key was
                    // already taken by an earlier flag entry, so the first flag for a key wins.
                    if(config.plotlineId == null || config.date == null
                            || config.plotlineId.equals("") ||
                            pcList.containsKey(config.flagKey)) continue;
                    // Entries with a date that fails validation are dropped before storage and
                    // sync.
                    if(!DateValidator.isValid(config.date)) continue;

                    // Only flag entries claim their key in pcList; non-flag entries never block a
                    // later entry with the same key.
                    if(config.isFlag) {
                        configList.add(config);
                        pcList.put(config.flagKey, config);
                    } else
                        configList.add(config);
                } catch(Exception e) {
                    // One malformed entry is logged and skipped so the rest of the array still
                    // loads.
                    e.printStackTrace();
                }
            }
            // Flag configs are stored by key, the other plotline ids go into the control flag list
            JSONObject finalConfigs = new JSONObject();
            JSONArray enabledPlotlines = new JSONArray();
            Map<String, String> configMap = new HashMap<>();
            for(FlagConfig config: configList) {
                if(config.isFlag) {
                    finalConfigs.put(config.flagKey, config.toString());
                    configMap.put(config.flagKey, config.toString());
                } else {
                    enabledPlotlines.put(config.plotlineId);
                }
            }
            // Saves before sync, so local flag values update even if the upload step later throws.
            FlagStore.save(appContext, configMap);
            finalConfigs.put("plotlineControlFlags", enabledPlotlines);

            // Getting sent flag data
            JSONArray ignoredPlotlines = new JSONArray();
            // Only send changed configs
            SentFlagDao sentFlags = SdkManager.getInstance().getDatabase().sentFlagDao();
            for (FlagConfig config: configList) {
                // Configs marked skipSync are still stored above but never compared or submitted.
                if(config.skipSync) continue;
                SentFlag sentFlag = sentFlags.findByPlotlineId(config.plotlineId);
                if(sentFlag == null) {
                    // A plotline with no sent record is always submitted once and recorded, so the
                    // next run can compare against it.
                    ignoredPlotlines.put(config.toJson());
                    // Not sent before, so it is stored as a new sent flag
                    SentFlag newSentFlag = new SentFlag();
                    newSentFlag.plotlineId = config.plotlineId;
                    newSentFlag.isFlag = config.isFlag;
                    newSentFlag.flagKey = config.flagKey;
                    newSentFlag.flagType = config.flagType;
                    newSentFlag.flagValue = config.flagValue;
                    newSentFlag.flagData = config.flagData;
                    sentFlags.insert(newSentFlag);
                    continue;
                }
                // Unchanged configs are left out of the submitted list, while finalConfigs still
                // carries every flag.
                if(isSameConfig(sentFlag, config)) continue;
                ignoredPlotlines.put(config.toJson());
                sentFlags.update(config.plotlineId, config.flagKey, config.isFlag, config.flagValue, config.flagType, config.flagData);
            }
            ConfigSync.submit(ignoredPlotlines, finalConfigs);

        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground, even if that step failed and logged.
        super.onPostExecute(aVoid);
        try {

            // Each event refreshes on its own so one failure does not stop the others or the
            // synced callback.
            for(SdkEvent config: SdkManager.getInstance().getEvents()) {
                try {
                    config.refresh();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            SdkManager.getInstance().onConfigsSynced();
            SdkManager.getInstance().setConfigsSynced(true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false when any compared field is null on either side, so a record with missing
     * fields is always resent and updated.
     */
    public Boolean isSameConfig(SentFlag flag, FlagConfig config) {
        if(flag.isFlag == null || flag.flagKey == null || flag.flagValue == null ||
                flag.flagType == null || flag.flagData == null) return false;
        if(config.isFlag == null || config.flagKey == null || config.flagValue == null ||
                config.flagType == null || config.flagData == null) return false;

        // isFlag is a Boolean object, so this compares references rather than values.
        if(flag.isFlag != config.isFlag) return false;
        if(!flag.flagKey.equals(config.flagKey)) return false;
        if(!flag.flagValue.equals(config.flagValue)) return false;
        if(!flag.flagType.equals(config.flagType)) return false;
        if(!flag.flagData.equals(config.flagData)) return false;

        return true;
    }
}
