package o;

import org.json.JSONObject;

/**
 * One widget entry of the SDK's config as the thumbnail sync groups it: its group, its weight in
 * the group's ordering and the date that weight holds until, whether it is hidden, switched on, or
 * forced onto its target. JSON names guessed: groupKey, weight, date, hidden, settings.enabled,
 * target.forceShow.
 */
public class WidgetConfig {
    public String groupKey = "";
    public int weight;
    public String date;
    public boolean hidden;
    public Settings settings = new Settings();
    public Target target;

    public static class Settings {
        public boolean enabled;
    }

    public static class Target {
        public boolean forceShow;
    }

    public WidgetConfig(JSONObject json) {
        groupKey = json.optString("groupKey", "");
        weight = json.optInt("weight", 0);
        date = json.optString("date", null);
        hidden = json.optBoolean("hidden", false);
        JSONObject settingsObject = json.optJSONObject("settings");
        if (settingsObject != null) {
            settings.enabled = settingsObject.optBoolean("enabled", false);
        }
        JSONObject targetObject = json.optJSONObject("target");
        if (targetObject != null) {
            target = new Target();
            target.forceShow = targetObject.optBoolean("forceShow", false);
        }
    }
}
