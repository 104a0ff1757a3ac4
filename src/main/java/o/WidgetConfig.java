package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One widget entry of the SDK's config as the thumbnail sync groups it: its group, its weight in
 * the group's ordering and the date that weight holds until, whether it is hidden, switched on, or
 * forced onto its target, how long (ms) its stored copy stays fresh, and the dated view states of its
 * settings. JSON names guessed: id, groupKey, weight, date, ttl, hidden, settings.enabled,
 * settings.viewStates, target.forceShow.
 */
public class WidgetConfig {
    public String id = "";
    public String groupKey = "";
    public int weight;
    public String date;
    /** Without a ttl the stored copy never goes stale. */
    public Long ttl = Long.MAX_VALUE;
    public boolean hidden;
    public Settings settings = new Settings();
    public Target target;

    public static class Settings {
        public boolean enabled;
        public List<ViewState> viewStates = new ArrayList<>();
        /** How the widget's view states move in (settings.transition); null without one. */
        public TransitionInfo info;
    }

    public static class Target {
        public boolean forceShow;
    }

    public WidgetConfig(JSONObject json) {
        id = json.optString("id", "");
        groupKey = json.optString("groupKey", "");
        weight = json.optInt("weight", 0);
        date = json.optString("date", null);
        ttl = json.optLong("ttl", Long.MAX_VALUE);
        hidden = json.optBoolean("hidden", false);
        JSONObject settingsObject = json.optJSONObject("settings");
        if (settingsObject != null) {
            settings.enabled = settingsObject.optBoolean("enabled", false);
            JSONObject transition = settingsObject.optJSONObject("transition");
            if (transition != null) {
                settings.info = new TransitionInfo(transition);
            }
            JSONArray viewStates = settingsObject.optJSONArray("viewStates");
            for (int i = 0; viewStates != null && i < viewStates.length(); i++) {
                JSONObject viewState = viewStates.optJSONObject(i);
                if (viewState != null) {
                    settings.viewStates.add(new ViewState(viewState));
                }
            }
        }
        JSONObject targetObject = json.optJSONObject("target");
        if (targetObject != null) {
            target = new Target();
            target.forceShow = targetObject.optBoolean("forceShow", false);
        }
    }
}
