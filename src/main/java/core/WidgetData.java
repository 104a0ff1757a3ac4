package core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.StoriesData;
import o.Story;
import o.StoryConfig;

/**
 * A widget of the SDK's config as an inline widget shows it: its id, its type (DEFAULT: an
 * experience; STORIES: a row of stories), the element it belongs in, the experience, the stories'
 * settings (tags, padding in dp top/right/bottom/left) and the extra data sent with its events.
 * JSON names guessed: widgetId, widgetType, clientElementId, experience, storiesData,
 * storySettings, tags, padding, extraData.
 */
public class WidgetData extends StoriesData {
    public String id = "";
    public String type = "DEFAULT";
    public String targetId;
    public Experience transition;
    public StoryListConfig storyConfig = new StoryListConfig();
    public JSONObject extraData = new JSONObject();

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
    }
}
