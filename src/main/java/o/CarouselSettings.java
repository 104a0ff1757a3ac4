package o;

import org.json.JSONObject;

/**
 * An element's carousel settings, kept as the config gives them: the page shown first, the page
 * indicators (shown or not, their sizes and spacing in dp, their colours for the selected and the
 * other pages, their margins in dp) and the auto-advance (on or off, its delay in milliseconds).
 * A key the config leaves out reads as off, zero or no colour.
 */
public class CarouselSettings {
    public JSONObject settings = new JSONObject();
    public int selectedIndex;
    public boolean showIndicators;
    public int selectedSize;
    public int unselectedSize;
    public String selectedColor = "";
    public String unselectedColor = "";
    public float indicatorSpacing;
    public float indicatorTopMargin;
    public float indicatorBottomMargin;
    public boolean autoScroll;
    public long autoScrollDelay;

    public CarouselSettings() {
    }

    public CarouselSettings(JSONObject settings) {
        this.settings = settings;
        selectedIndex = settings.optInt("selectedIndex", 0);
        showIndicators = settings.optBoolean("showIndicators", false);
        selectedSize = settings.optInt("selectedSize", 0);
        unselectedSize = settings.optInt("unselectedSize", 0);
        selectedColor = settings.optString("selectedColor", "");
        unselectedColor = settings.optString("unselectedColor", "");
        indicatorSpacing = (float) settings.optDouble("indicatorSpacing", 0);
        indicatorTopMargin = (float) settings.optDouble("indicatorTopMargin", 0);
        indicatorBottomMargin = (float) settings.optDouble("indicatorBottomMargin", 0);
        autoScroll = settings.optBoolean("autoScroll", false);
        autoScrollDelay = settings.optLong("autoScrollDelay", 0);
    }
}
