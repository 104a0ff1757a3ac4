/*
 * Holds one condition as plain string fields plus an optional long time range. The fields are
 * filled either from a JSON object, where each key is copied only if present, or directly from six
 * strings. parseList turns a JSON array into a list of such objects, one element at a time.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionData {
    public String aggregate;
    public String key;
    public String operator;
    public String refEvent;
    public String relation;
    public Long timeRange;
    public String type;
    public String value;

    /**
     * Fields are read in a fixed order inside one try block, so any exception leaves that field
     * and all later ones null while keeping those already set, and the object is still built.
     */
    public ConditionData(JSONObject conditionObject) {
        try {
            if (conditionObject.has("type")) {
                this.type = conditionObject.getString("type");
            }
            if (conditionObject.has("key")) {
                this.key = conditionObject.getString("key");
            }
            if (conditionObject.has("aggregate")) {
                this.aggregate = conditionObject.getString("aggregate");
            }
            if (conditionObject.has("relation")) {
                this.relation = conditionObject.getString("relation");
            }
            if (conditionObject.has("value")) {
                this.value = conditionObject.getString("value");
            }
            if (conditionObject.has("operator")) {
                this.operator = conditionObject.getString("operator");
            }
            // A timerange whose string form is the text null is skipped, so timeRange stays null
            // instead of being read as a long.
            if (conditionObject.has("timerange") && !conditionObject.getString("timerange").equals("null")) {
                this.timeRange = Long.valueOf(conditionObject.getLong("timerange"));
            }
            if (conditionObject.has("refevent")) {
                // refEvent is set only when the value is neither the text null nor empty, so
                // callers see null in both cases.
                if (!conditionObject.getString("refevent").equals("null")) {
                    if (!conditionObject.getString("refevent").isEmpty()) {
                        this.refEvent = conditionObject.getString("refevent");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * timeRange and refEvent are not parameters here and remain null.
     */
    public ConditionData(String type, String key, String aggregate, String relation, String value, String operator) {
        this.type = type;
        this.key = key;
        this.aggregate = aggregate;
        this.relation = relation;
        this.value = value;
        this.operator = operator;
    }

    public static List<ConditionData> parseList(JSONArray conditionsJsonArray) {
        List<ConditionData> conditionDataList = new ArrayList<>();
        // An element that is not a JSON object throws JSONException and is skipped, so the list
        // can be shorter than the array; an empty array yields an empty list.
        for (int i = 0; i < conditionsJsonArray.length(); i++) {
            try {
                conditionDataList.add(new ConditionData(conditionsJsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return conditionDataList;
    }
}
