package o;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends a story's interactions (show, click) as engagement events. */
public final class StoryTracker {
    private StoryTracker() {
    }

    /** completed: the item is its group's last, so the group was seen to the end. */
    public static void track(String storyId, String itemId, String action, String identifier, boolean completed) {
        JSONObject data = new JSONObject();
        try {
            data.put("storyId", storyId);
            data.put("slideId", itemId);
            data.put("action", action);
            data.put("identifier", identifier == null ? "" : identifier);
            data.put("completed", completed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ViewUtils.sendEvent("story_" + action, data, null);
    }
}
