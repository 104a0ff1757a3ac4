package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoriesConfig {
    public List<Story> stories = new ArrayList<>();
    public StorySettings storySettings = new StorySettings();
    public boolean hasStories = false;

    public StoriesConfig() {

    }

    /**
     * Both keys must be present, otherwise the defaults stay: no stories and hasStories false.
     */
    public StoriesConfig(JSONObject propertyObj) {
        try {
            if (!propertyObj.has("storiesData") || !propertyObj.has("storySettings")) {
                return;
            }
            this.stories = Story.fromJsonArray(propertyObj.getJSONArray("storiesData"));
            this.storySettings = new StorySettings(propertyObj.getJSONObject("storySettings"));
            // hasStories is true only when at least one story was parsed.
            if (this.stories.size() > 0) {
                this.hasStories = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
