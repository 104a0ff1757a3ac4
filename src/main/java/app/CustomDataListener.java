package app;

import org.json.JSONObject;

/** Hears the custom data of a tapped engagement-SDK notification. */
public interface CustomDataListener {
    void onCustomData(JSONObject customData);
}
