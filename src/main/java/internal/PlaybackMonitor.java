package internal;

import org.json.JSONObject;

import o.ViewUtils;

/**
 * Tells the SDK's event listener that one of its videos started showing: the event
 * "Plotline Video Started" with the count of videos started in this process.
 */
public class PlaybackMonitor {
    public static final String EVENT_VIDEO_STARTED = "Plotline Video Started";
    private static int startedCount;

    public static void onFirstFrameRendered() {
        int count;
        synchronized (PlaybackMonitor.class) {
            count = ++startedCount;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("videosStarted", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewUtils.sendEvent(EVENT_VIDEO_STARTED, data, null);
    }
}
