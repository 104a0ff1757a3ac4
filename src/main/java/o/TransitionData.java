package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A flow's transition as MediaDownloadHelper.prepareTransition makes it ready: its content (what to
 * prefetch, animate, download, show in web pages and read from data sources), its main video, the
 * values its data sources gave (metadata, from metadataUrls) and whether its video failed to
 * download (so until it has downloaded). JSON names guessed: content, videoUrl.
 */
public class TransitionData {
    public List<ContentItem> content = new ArrayList<>();
    public String videoUrl;
    public Map<String, String> metadata = new HashMap<>();
    public List<String> metadataUrls = new ArrayList<>();
    public boolean downloadFailed = true;

    public TransitionData() {
    }

    public TransitionData(JSONObject json) {
        JSONArray items = json.optJSONArray("content");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                content.add(new ContentItem(item));
            }
        }
        videoUrl = json.optString("videoUrl", null);
    }
}
