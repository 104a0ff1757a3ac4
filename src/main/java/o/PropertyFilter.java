package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a composite code event's property filters: a PROPERTY (a property name compared
 * with a value) or an OPERATOR (AND / OR) between two of them. EventFilter turns each PROPERTY into
 * an "Evaluated" entry whose value is "true" or "false".
 */
public class PropertyFilter {
    public String type;
    public String propertyName;
    public String comparison;
    public String value;
    public String logicalOperator;
    public String dataType;

    public PropertyFilter(String type, String propertyName, String comparison, String value,
            String logicalOperator, String dataType) {
        this.type = type;
        this.propertyName = propertyName;
        this.comparison = comparison;
        this.value = value;
        this.logicalOperator = logicalOperator;
        this.dataType = dataType;
    }

    /**
     * Each entry must be an object with a type; the other keys may be missing or null.
     */
    public static List<PropertyFilter> valueOf(JSONArray array) throws JSONException {
        List<PropertyFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject filter = array.getJSONObject(i);
            filters.add(new PropertyFilter(filter.getString("type"), read(filter, "propertyName"),
                    read(filter, "comparison"), read(filter, "value"), read(filter, "logicalOperator"),
                    read(filter, "dataType")));
        }
        return filters;
    }

    private static String read(JSONObject filter, String key) throws JSONException {
        return filter.isNull(key) ? null : filter.getString(key);
    }
}
