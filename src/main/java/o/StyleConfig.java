package o;

import org.json.JSONObject;

/**
 * An element's styles: background and border colours and corner radius. valid tells the element
 * whether its styles could be read.
 */
public class StyleConfig {
    public String backgroundColor = "";
    public String borderColor = "";
    public Integer cornerRadius = 0;
    public Boolean valid = true;

    public StyleConfig() {
    }

    public StyleConfig(JSONObject object) {
        this.backgroundColor = object.optString("backgroundColor", "");
        this.borderColor = object.optString("borderColor", "");
        this.cornerRadius = object.optInt("cornerRadius", 0);
    }
}
