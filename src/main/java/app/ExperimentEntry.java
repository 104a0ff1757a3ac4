package app;

import org.json.JSONObject;

/**
 * A stored feature flag (the JSON that o.FeatureFlagConfig writes): its experiment type, whether
 * the user is in the target group, the variant and the payload value. Missing keys read as empty
 * or false.
 */
public class ExperimentEntry {
    public String experimentType;
    public Boolean inTargetGroup;
    public String variant;
    public String value;

    public ExperimentEntry(JSONObject json) {
        this.experimentType = json.optString("experimentType", "");
        this.inTargetGroup = json.optBoolean("inTargetGroup", false);
        this.variant = json.optString("variantId", "");
        this.value = json.optString("payload", "");
    }
}
