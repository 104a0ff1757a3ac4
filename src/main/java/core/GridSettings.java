/*
 * Holds grid layout values, a column count and two spacings defaulting to 0, 8 and 8, overwritten
 * from JSON.
 */
package core;

import org.json.JSONException;
import org.json.JSONObject;

public class GridSettings {
    public int numCols = 0;
    public int hSpacing = 8;
    public int vSpacing = 8;

    public GridSettings() {
    }

    public GridSettings(JSONObject jsonObj) {
        // Any missing key stops reading at that point, keeping the defaults for it and later
        // fields; numRows is required but its value is discarded.
        try {
            this.numCols = jsonObj.getInt("numCols");
            jsonObj.getInt("numRows");
            this.hSpacing = jsonObj.getInt("hSpacing");
            this.vSpacing = jsonObj.getInt("vSpacing");

        } catch (JSONException ignored) {
        }
    }
}
