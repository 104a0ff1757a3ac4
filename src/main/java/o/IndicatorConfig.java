/*
 * Holds sizes, colors, spacing, margins, a selected index and auto-scroll settings for a row of
 * indicators. Each field has a default, and the JSON constructor replaces only the fields whose
 * keys are present.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorConfig {
    public int activeSize = 16;
    public int inactiveSize = 8;
    /**
     * Colors are stored as the raw strings from JSON, and nothing here checks their format.
     */
    public String activeColor = "#000000";
    public String inactiveColor = "#E2E2E2";
    public int indicatorSpacing = 12;
    /**
     * Neither this value nor the one read from JSON is checked against any range here.
     */
    public int selectedIndex = 0;
    public int indicatorTopMargin = 4;
    public int indicatorBottomMargin = 4;
    public Boolean autoScroll = Boolean.FALSE;
    public int autoScrollDelay = 2000;
    public Boolean showIndicators = Boolean.TRUE;

    /**
     * With no arguments every field keeps its default.
     */
    public IndicatorConfig() {
    }

    /**
     * The keys are read in this order, not in the order the fields are declared, so after a bad
     * value the fields that keep their defaults follow this sequence. For example, a bad
     * activeColor leaves inactiveColor, selectedIndex and every later key at their defaults.
     */
    public IndicatorConfig(JSONObject object) {
        try {
            if (object.has("activeSize")) {
                activeSize = object.getInt("activeSize");
            }
            if (object.has("inactiveSize")) {
                inactiveSize = object.getInt("inactiveSize");
            }
            if (object.has("indicatorSpacing")) {
                indicatorSpacing = object.getInt("indicatorSpacing");
            }
            if (object.has("activeColor")) {
                activeColor = object.getString("activeColor");
            }
            if (object.has("inactiveColor")) {
                inactiveColor = object.getString("inactiveColor");
            }
            if (object.has("selectedIndex")) {
                selectedIndex = object.getInt("selectedIndex");
            }
            if (object.has("indicatorTopMargin")) {
                indicatorTopMargin = object.getInt("indicatorTopMargin");
            }
            if (object.has("indicatorBottomMargin")) {
                indicatorBottomMargin = object.getInt("indicatorBottomMargin");
            }
            if (object.has("autoScroll")) {
                // getBoolean returns a primitive, which is boxed into the Boolean field.
                autoScroll = object.getBoolean("autoScroll");
            }
            if (object.has("autoScrollDelay")) {
                autoScrollDelay = object.getInt("autoScrollDelay");
            }
            if (object.has("showIndicators")) {
                showIndicators = object.getBoolean("showIndicators");
            }
        } catch (JSONException e) {
            // values after a malformed one keep their defaults
        }
    }
}
