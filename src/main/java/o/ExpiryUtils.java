package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drops the thumbnails that have gone stale: a thumbnail is kept while at least one of its widget
 * entries is younger than its ttl (an entry without a ttl never goes stale).
 */
public final class ExpiryUtils {
    private ExpiryUtils() {
    }

    public static void clearExpired() {
        long now = System.currentTimeMillis();
        List<Thumbnail> fresh = new ArrayList<>();
        for (Thumbnail thumbnail : SdkState.getInstance().getThumbnails()) {
            try {
                JSONArray entries = new JSONArray(thumbnail.json);
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    if (now - thumbnail.timestamp <= new WidgetConfig(entry).ttl) {
                        fresh.add(thumbnail);
                        break;
                    }
                }
            } catch (Exception e) {
                // A thumbnail whose JSON can't be read is dropped with the stale ones.
            }
        }
        SdkState.getInstance().setThumbnails(fresh);
    }
}
