/*
 * Builds a FLOW trigger from its JSON definition, reading required keys with get calls and
 * optional ones only when the key is present. Any JSONException is printed and swallowed, so a bad
 * object still yields a trigger holding whatever fields were set before the failing key.
 */
package app;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.UserFilterParser;
import core.ElementSelector;
import core.ViewUtils;

public class FlowTrigger extends Trigger {
    public String clientFragmentId = "";
    public Boolean shouldSendOnlyTrue = Boolean.FALSE;
    public Boolean repeatTrigger = Boolean.FALSE;
    public String flowType;
    public String clientElementId;
    public String journeyId;
    public JSONArray marginFilter;
    public ElementSelector clientElementSelector;

    public FlowTrigger(JSONObject json) {
        super(json);
        try {
            // Set after the superclass constructor, so the type is FLOW whatever the JSON holds.
            this.type = "FLOW";
            this.triggerEvents = ViewUtils.toStringList(json.getJSONArray("triggerEvents"));
            this.id = json.getString("flowId");
            this.flowType = json.getString("flowType");
            String string = json.getString("clientElementId");
            this.clientElementId = string;
            // A clientElementId given as the text null becomes an empty string, so callers see
            // empty rather than that literal.
            if (string.equals("null")) {
                this.clientElementId = "";
            }
            if (json.has("clientFragmentId")) {
                this.clientFragmentId = json.getString("clientFragmentId");
            }
            if (json.has("journeyId")) {
                this.journeyId = json.getString("journeyId");
            }
            if (json.has("shouldSendOnlyTrue")) {
                this.shouldSendOnlyTrue = Boolean.valueOf(json.getBoolean("shouldSendOnlyTrue"));
            }
            // Unlike the has checks above, optBoolean falls back to false when the key is missing
            // or not usable as a boolean.
            this.repeatTrigger = Boolean.valueOf(json.optBoolean("repeatTrigger", false));
            // Required key: if userFilters is missing, the exception skips the rest, leaving
            // marginFilter and clientElementSelector null even when the JSON has them.
            this.userFilters = UserFilterParser.fromJson(json.getJSONArray("userFilters"));
            if (json.has("marginFilter")) {
                this.marginFilter = json.getJSONArray("marginFilter");
            }
            if (json.has("clientElementSelector")) {
                this.clientElementSelector = new ElementSelector(json.getJSONObject("clientElementSelector"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
