/*
 * Holds video player settings that start from built-in defaults and can be parsed from a JSON
 * object. Static helpers decide whether a URL is HLS and pick the HLS source for a video element.
 * The JSON constructor requires a first group of keys, reads the rest only when they are present,
 * and builds a four-value margin from an optional array.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerConfig {
    public Boolean autoplay = true;
    public Boolean repeat = true;
    public String playButtonUrl = "";
    public String pauseButtonUrl = "";
    public String muteUrl = "";
    public String unmuteUrl = "";
    public Boolean defaultMute = false;
    public String hlsUrl = "";
    public Boolean isBackground = false;
    public String minimizeUrl = "";
    public String expandUrl = "";
    public String closeButtonUrl = "";
    public int pipWidth = 200;
    public int minPipIconSize = 36;
    public int maxPipIconSize = 40;
    public int pipIconMargin = 10;
    public String loadingLottie = "https://cdn.plotline.so/media/642a79bb0df16f999c3a8464/6762787dfb11370ee3f7ed3e-1734846307478.lottie";
    public int loaderSize = 80;
    /**
     * Stays null when the no-argument constructor is used; only the JSON constructor fills it.
     */
    public float[] margin;
    public String position = "END";
    public Boolean enabled = true;
    public int tensorFlag = 0;
    public int extraFlags = 0;

    /**
     * True only for a non-null URL whose text ends in .m3u8; a URL with a query string after the
     * extension gives false.
     */
    public static boolean isHls(String videoUrl) {
        return videoUrl != null && videoUrl.endsWith(".m3u8");
    }

    /**
     * Uses the config's hlsUrl when there is one; if the element has no player config or its
     * hlsUrl is empty, returns the element's plain video URL.
     */
    public static String getHlsUrl(VideoElement instance) {
        if (instance.playerConfig == null || instance.playerConfig.hlsUrl.isEmpty()) {
            return instance.videoUrl;
        }
        return instance.playerConfig.hlsUrl;
    }

    public PlayerConfig() {

    }

    public PlayerConfig(JSONObject propertyObj) {
        try {
            // These seven keys use getters that throw, so a missing one stops parsing at that
            // point, and every later field keeps its default while margin stays null.
            this.autoplay = propertyObj.getBoolean("autoplay");
            this.repeat = propertyObj.getBoolean("repeat");
            this.playButtonUrl = propertyObj.getString("playButtonUrl");
            this.pauseButtonUrl = propertyObj.getString("pauseButtonUrl");
            this.muteUrl = propertyObj.getString("muteUrl");
            this.unmuteUrl = propertyObj.getString("unmuteUrl");
            this.defaultMute = propertyObj.getBoolean("defaultMute");
            this.hlsUrl = propertyObj.optString("hlsUrl", "");

            // Optional keys are checked with has, so a missing key keeps the default above; a key
            // that is present but has the wrong type still throws and stops parsing.
            if (propertyObj.has("isBackground")) {
                this.isBackground = propertyObj.getBoolean("isBackground");
            }

            if (propertyObj.has("minimizeUrl")) {
                this.minimizeUrl = propertyObj.getString("minimizeUrl");
            }

            if (propertyObj.has("expandUrl")) {
                this.expandUrl = propertyObj.getString("expandUrl");
            }

            if (propertyObj.has("closeButtonUrl")) {
                this.closeButtonUrl = propertyObj.getString("closeButtonUrl");
            }

            if (propertyObj.has("pipWidth")) {
                this.pipWidth = propertyObj.getInt("pipWidth");
            }

            if (propertyObj.has("minPipIconSize")) {
                this.minPipIconSize = propertyObj.getInt("minPipIconSize");
            }

            if (propertyObj.has("maxPipIconSize")) {
                this.maxPipIconSize = propertyObj.getInt("maxPipIconSize");
            }

            if (propertyObj.has("pipIconMargin")) {
                this.pipIconMargin = propertyObj.getInt("pipIconMargin");
            }

            if (propertyObj.has("loadingLottie")) {
                this.loadingLottie = propertyObj.getString("loadingLottie");
            }

            if (propertyObj.has("loaderSize")) {
                this.loaderSize = propertyObj.getInt("loaderSize");
            }

            JSONArray marginArray = propertyObj.optJSONArray("margin");
            float defaultMargin = 30.0f;
            float defaultTopPadding = 15.0f;
            float defaultPadding = 0.0f;
            // Starts from 30, 15, 0, 0 and overwrites values from the front with as many array
            // entries as fit. For example, a JSON margin of [8, 4] gives 8, 4, 0, 0, and any
            // entries after the fourth are ignored.
            this.margin = new float[]{defaultMargin, defaultTopPadding, defaultPadding, defaultPadding};
            if (marginArray != null) {
                for (int i = 0; i < Math.min(marginArray.length(), this.margin.length); i++) {
                    this.margin[i] = (float) marginArray.getDouble(i);
                }
            }

            // isNull is true both when the key is missing and when it holds an explicit JSON null,
            // and in either case position stays END.
            if (!propertyObj.isNull("position")) {
                this.position = propertyObj.optString("position", "END");
            }
        } catch (JSONException ignore) {}
    }
}
