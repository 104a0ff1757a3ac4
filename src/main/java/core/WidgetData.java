package core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.StoriesData;
import o.Story;
import o.StoryConfig;
import o.ViewState;

/**
 * A widget of the SDK's config as an inline widget shows it: its id, its type (DEFAULT: an
 * experience; STORIES: a row of stories), the element it belongs in, the experience, the stories'
 * settings (tags, padding in dp top/right/bottom/left) and the extra data sent with its events;
 * and as the widget sync keeps it (ProfileSyncTask) and the lookup picks it (WidgetDataLoadTask):
 * its weight in its element's ordering, the date it shows until, how long (ms) its stored copy
 * stays fresh, whether it is hidden, switched on (with its dated view states) or forced onto its
 * target. JSON names guessed: widgetId, widgetType, clientElementId, experience, storiesData,
 * storySettings, tags, padding, extraData, weight, date, ttl, hidden, settings.enabled,
 * settings.viewStates, target.forceShow.
 */
public class WidgetData extends StoriesData {
    public String id = "";
    public String type = "DEFAULT";
    public String targetId;
    public Experience transition;
    public StoryListConfig storyConfig = new StoryListConfig();
    public JSONObject extraData = new JSONObject();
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
    }

    public static class Target {
        public boolean forceShow;
    }

    public static class StoryListConfig {
        public List<String> tags = new ArrayList<>();
        public boolean hasContent;
        public Padding padding = new Padding();
    }

    public static class Padding {
        public float[] values = new float[4];
    }

    public WidgetData(JSONObject json) {
        id = json.optString("widgetId", "");
        type = json.optString("widgetType", "DEFAULT");
        targetId = json.optString("clientElementId", null);
        JSONObject experience = json.optJSONObject("experience");
        if (experience != null) {
            transition = new Experience(experience);
            if (transition.elementId == null) transition.elementId = targetId;
        }
        JSONObject extra = json.optJSONObject("extraData");
        if (extra != null) extraData = extra;
        try {
            JSONArray stories = json.optJSONArray("storiesData");
            if (stories != null) storyItems.addAll(Story.fromJsonArray(stories));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject settings = json.optJSONObject("storySettings");
        if (settings != null) storySettings = new StoryConfig(settings);
        storyConfig.hasContent = !storyItems.isEmpty();
        JSONArray tags = json.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            storyConfig.tags.add(tags.optString(i));
        }
        JSONArray padding = json.optJSONArray("padding");
        for (int i = 0; padding != null && i < Math.min(4, padding.length()); i++) {
            storyConfig.padding.values[i] = (float) padding.optDouble(i, 0);
        }
        weight = json.optInt("weight", 0);
        date = json.optString("date", null);
        ttl = json.optLong("ttl", Long.MAX_VALUE);
        hidden = json.optBoolean("hidden", false);
        JSONObject settingsObject = json.optJSONObject("settings");
        if (settingsObject != null) {
            this.settings.enabled = settingsObject.optBoolean("enabled", false);
            JSONArray viewStates = settingsObject.optJSONArray("viewStates");
            for (int i = 0; viewStates != null && i < viewStates.length(); i++) {
                JSONObject viewState = viewStates.optJSONObject(i);
                if (viewState != null) {
                    this.settings.viewStates.add(new ViewState(viewState));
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
