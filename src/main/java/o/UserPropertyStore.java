package o;

import org.json.JSONObject;

/** The user's properties added through InsightsManager: stored and sent as the SDK's identify. */
public class UserPropertyStore {
    public void addProperties(JSONObject properties) {
        InsightsManager.getInstance().mergeUserProperties(properties);
        SdkCore.identify(properties);
    }
}
