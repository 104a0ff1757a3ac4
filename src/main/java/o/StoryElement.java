/*
 * Builds a tree of story elements from nested JSON, with each node's children parsed recursively
 * in array order and an optional StoryAction.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One element of a story item's content tree: its type (BUTTON, TEXT, IMAGE ...), text, media and action. */
public class StoryElement {
    public String type = "";
    public String text = "";
    public String url;
    public StoryAction action;
    public List<StoryElement> children = new ArrayList<>();

    public StoryElement() {
    }

    public StoryElement(JSONObject json) {
        type = json.optString("type", "");
        text = json.optString("text", "");
        // url and action stay null when absent, while type and text fall back to empty strings.
        url = json.optString("url", null);
        JSONObject actionJson = json.optJSONObject("action");
        action = actionJson == null ? null : new StoryAction(actionJson);
        JSONArray childrenJson = json.optJSONArray("children");
        // A missing children array leaves the list empty.
        for (int i = 0; childrenJson != null && i < childrenJson.length(); i++) {
            children.add(new StoryElement(childrenJson.optJSONObject(i)));
        }
    }
}
