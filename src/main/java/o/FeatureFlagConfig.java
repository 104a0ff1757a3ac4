/*
 * Builds a feature flag campaign entity from a JSON object and turns it back into JSON. The
 * constructor sets a fixed campaign id, requires featureFlagId and userFilters, and reads the
 * other fields with defaults. toJson, which toString also uses, writes a subset of the fields back
 * out.
 */
package o;

import common.CampaignEntity;
import common.UserFilterParser;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureFlagConfig extends CampaignEntity {
    public Boolean inTargetGroup = false;

    public String key = "";

    public String experimentType = "";

    public String variantId = "";

    public String payload = "";

    public Boolean isTestUser = false;

    public FeatureFlagConfig(JSONObject json) {
        super(json);
        try {
            this.campaignId = "FEATURE_FLAG";
            // getString throws if featureFlagId is missing, which jumps to the catch and leaves
            // every field after it at its default.
            this.entityId = json.getString("featureFlagId");
            this.experimentType = json.optString("experimentType", "");
            this.inTargetGroup = json.optBoolean("inTargetGroup", false);
            this.payload = json.optString("payload", "");
            this.variantId = json.optString("variantId", "");
            this.key = json.optString("key", "");
            // In the same way, a missing userFilters array means isTestUser, which is read after
            // it, is never set.
            this.userFilters = UserFilterParser.fromJson(json.getJSONArray("userFilters"));
            this.isTestUser = json.optBoolean("isTestUser", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only these six fields are written; campaignId, userFilters and isTestUser are not
            // included in the output.
            jsonObject.put("key", this.key);
            jsonObject.put("inTargetGroup", this.inTargetGroup);
            jsonObject.put("featureFlagId", this.entityId);
            jsonObject.put("experimentType", this.experimentType);
            jsonObject.put("variantId", this.variantId);
            jsonObject.put("payload", this.payload);
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    /**
     * Returns json string representation of the object
     */
    @Override
    public String toString() {
        return this.toJson().toString();
    }

}
