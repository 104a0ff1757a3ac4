package o;

import org.json.JSONObject;

/** What a story's button does: its type (REDIRECT, COPY_TEXT, CALLBACK ...), value, id and platform. */
public class StoryAction {
    public String type;
    public String value;
    public String identifier;
    public String platform;

    public StoryAction() {
    }

    public StoryAction(JSONObject json) {
        type = json.optString("type", null);
        value = json.optString("value", null);
        identifier = json.optString("identifier", "");
        platform = json.optString("platform", null);
    }
}
