package o;

import org.json.JSONObject;

/**
 * What a study screen shows above its question: its type (WEBVIEW, LOTTIE, IMAGE ...), its
 * address and whether it is shown.
 */
public class ScreenContent {
    public String type = "";
    public String url = "";
    public boolean visible;

    public ScreenContent() {
    }

    public ScreenContent(JSONObject object) {
        type = object.optString("type", "");
        url = object.optString("url", "");
        visible = object.optBoolean("visible", true);
    }
}
