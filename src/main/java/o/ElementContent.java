package o;

import org.json.JSONObject;

/**
 * What a flow element shows: its media's address, its width in dp and, for a video, the video's
 * own size in pixels and the floating (picture-in-picture) window's close, expand and action icons
 * (their addresses, sizes and margin in dp) and whether the video may float at all.
 */
public class ElementContent {
    public String url = "";
    public float width;
    public int videoWidth;
    public int videoHeight;
    public String closeIcon = "";
    public String expandIcon = "";
    public String actionIcon = "";
    public float closeIconSize = 24;
    public float expandIconSize = 24;
    public float iconMargin = 8;
    public boolean disablePip;

    public ElementContent() {
    }

    public ElementContent(JSONObject object) {
        url = object.optString("url", "");
        width = (float) object.optDouble("width", 0);
        videoWidth = object.optInt("videoWidth", 0);
        videoHeight = object.optInt("videoHeight", 0);
        closeIcon = object.optString("closeIcon", "");
        expandIcon = object.optString("expandIcon", "");
        actionIcon = object.optString("actionIcon", "");
        closeIconSize = (float) object.optDouble("closeIconSize", closeIconSize);
        expandIconSize = (float) object.optDouble("expandIconSize", expandIconSize);
        iconMargin = (float) object.optDouble("iconMargin", iconMargin);
        disablePip = object.optBoolean("disablePip", false);
    }
}
