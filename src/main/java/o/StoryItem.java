package o;

import android.graphics.Typeface;

import org.json.JSONObject;

/**
 * One item of a story group: its id, its content tree, how long it plays (ms), and the font the
 * stories are drawn with.
 */
public class StoryItem {
    public String id = "";
    public StoryElement content = new StoryElement();
    public long duration = 5000L;
    public Typeface typeface;

    public StoryItem() {
    }

    public StoryItem(JSONObject json) {
        id = json.optString("id", "");
        duration = json.optLong("duration", duration);
        JSONObject contentJson = json.optJSONObject("content");
        if (contentJson != null) {
            content = new StoryElement(contentJson);
        }
    }
}
