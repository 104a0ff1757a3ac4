package o;

import org.json.JSONObject;

/** A campaign's "storySettings": the story screen's look. */
public class StorySettings extends StoryConfig {
    public StorySettings() {
    }

    public StorySettings(JSONObject json) {
        super(json);
    }
}
