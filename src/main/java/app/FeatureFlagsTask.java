package app;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import o.FeatureFlag;
import o.FeatureFlagDao;
import o.SdkState;

/** Stores the config's feature flags in the user database, adding new ones and updating known ones. */
public class FeatureFlagsTask implements Runnable {
    private final Context context;
    private final JSONArray flags;

    public FeatureFlagsTask(Context context, JSONArray flags) {
        this.context = context;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (SdkState.getInstance().getUserDatabase() == null) return;
        FeatureFlagDao dao = SdkState.getInstance().getUserDatabase().getFeatureFlagDao();
        for (int i = 0; i < flags.length(); i++) {
            JSONObject json = flags.optJSONObject(i);
            if (json == null || !json.has("featureFlagId")) continue;
            FeatureFlag flag = new FeatureFlag();
            flag.featureFlagId = json.optString("featureFlagId");
            flag.key = json.optString("key", null);
            flag.inTargetGroup = json.optBoolean("inTargetGroup", false);
            flag.experimentType = json.optString("experimentType", null);
            flag.variantId = json.optString("variantId", null);
            flag.payload = json.has("payload") ? json.opt("payload").toString() : null;
            if (dao.findById(flag.featureFlagId) == null) {
                dao.insert(flag);
            } else {
                dao.update(flag.featureFlagId, flag.key, flag.inTargetGroup, flag.experimentType, flag.variantId, flag.payload);
            }
        }
    }
}
