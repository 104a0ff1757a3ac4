package internal;

import org.json.JSONObject;

import o.FlowElement;

/**
 * A video element's playback settings: its address, its size in pixels, whether it starts at
 * once, loops, starts muted and shows its controls over the video (overlayEnabled: only the
 * floating window's mute buttons), the play, pause, mute and unmute icons with their sizes and
 * margin in dp, and the Lottie loader shown while it buffers.
 */
public class VideoConfig {
    public String url = "";
    public int videoWidth;
    public int videoHeight;
    public boolean autoPlay = true;
    public boolean loop;
    public boolean muted = true;
    public boolean overlayEnabled;
    public String playIcon = "";
    public String pauseIcon = "";
    public String muteIcon = "";
    public String unmuteIcon = "";
    public float muteButtonSize = 24;
    public float pipButtonSize = 20;
    public float buttonMargin = 8;
    public String loaderAnimation = "";
    public float loaderSize = 48;

    public VideoConfig() {
    }

    public VideoConfig(JSONObject object) {
        url = object.optString("url", "");
        videoWidth = object.optInt("videoWidth", 0);
        videoHeight = object.optInt("videoHeight", 0);
        autoPlay = object.optBoolean("autoPlay", autoPlay);
        loop = object.optBoolean("loop", loop);
        muted = object.optBoolean("muted", muted);
        overlayEnabled = object.optBoolean("overlayEnabled", overlayEnabled);
        playIcon = object.optString("playIcon", "");
        pauseIcon = object.optString("pauseIcon", "");
        muteIcon = object.optString("muteIcon", "");
        unmuteIcon = object.optString("unmuteIcon", "");
        muteButtonSize = (float) object.optDouble("muteButtonSize", muteButtonSize);
        pipButtonSize = (float) object.optDouble("pipButtonSize", pipButtonSize);
        buttonMargin = (float) object.optDouble("buttonMargin", buttonMargin);
        loaderAnimation = object.optString("loaderAnimation", "");
        loaderSize = (float) object.optDouble("loaderSize", loaderSize);
    }

    /**
     * The video settings' address, else the element content's; null when neither gives one.
     */
    public static String getVideoUrl(FlowElement model) {
        if (model.video != null && model.video.url != null && !model.video.url.isEmpty()) {
            return model.video.url;
        }
        if (model.content != null && model.content.url != null && !model.content.url.isEmpty()) {
            return model.content.url;
        }
        return null;
    }

    /** True for a web address; anything else is a video the SDK downloaded to its cache. */
    public static boolean isRemoteUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
