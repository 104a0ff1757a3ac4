package common;

import org.json.JSONObject;

/**
 * The step a default widget shows, kept as the config gives it.
 */
public class WidgetStep {
    public JSONObject step;

    public WidgetStep(JSONObject step) {
        this.step = step;
    }
}
