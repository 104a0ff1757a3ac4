/*
 * Parses one story group from JSON into StoryGroup's fields and StoryItems, and filters a JSON
 * array of groups into a list.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A story group as a campaign's "storiesData" gives it. */
public class Story extends StoryGroup {
    public Story(JSONObject json) {
        id = json.optString("id", "");
        title = json.optString("title", "");
        // The thumbnail falls back to null, unlike id and title, which fall back to empty strings.
        thumbnailUrl = json.optString("thumbnail", null);
        JSONArray itemsJson = json.optJSONArray("items");
        for (int i = 0; itemsJson != null && i < itemsJson.length(); i++) {
            items.add(new StoryItem(itemsJson.optJSONObject(i)));
        }
    }

    /** Groups with no items are left out. */
    public static List<Story> fromJsonArray(JSONArray array) throws JSONException {
        List<Story> stories = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException for an entry that is not an object, ending the
            // whole parse; groups holding 2, 0 and 1 items give a list of two.
            Story story = new Story(array.getJSONObject(i));
            if (!story.items.isEmpty()) {
                stories.add(story);
            }
        }
        return stories;
    }
}
