/*
 * Holds text and background styling read from a JSON object, with defaults for every key the
 * object leaves out. The JSON constructor copies each present key into its field; any
 * JSONException sets valid to false while keeping fields already assigned. copy and clone both
 * produce a shallow copy through Object.clone.
 */
package app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StyleAttributes implements Cloneable {
    public Boolean shouldAnimate = Boolean.FALSE;
    /**
     * True only when the JSON constructor ran to the end without a JSONException; the no-argument
     * constructor leaves it false.
     */
    public Boolean valid = Boolean.FALSE;
    public String bgColor = "";
    public String bgImage = "";
    /**
     * Either IMAGE or LOTTIE; the JSON constructor derives it from the bgImage file extension.
     */
    public String bgType = "IMAGE";
    public String bgImageFit = "CENTER_CROP";
    public Integer borderSize = 0;
    public String borderColor = "";
    public Integer borderRadius = 0;
    public Float fontSize = 0.0f;
    public String fontColor = "";
    public Float fontSpacing = 0.0f;
    public Integer fontWeight = 0;
    public List<String> textDecorations = new ArrayList<>();
    public String fontFamily = "";
    public String fontURL = "";
    public Integer numberOfLines = 0;

    public StyleAttributes() {
    }

    public StyleAttributes copy() {
        try {
            // Object.clone copies fields only, so the copy shares this instance's textDecorations
            // list.
            return (StyleAttributes) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new StyleAttributes();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, whose super.clone reaches Object.clone, so the two methods do not
        // recurse into each other.
        return copy();
    }

    public String getBgImage() {
        // Returns an empty string in place of null so callers can test emptiness without a null
        // check.
        return this.bgImage == null ? "" : this.bgImage;
    }

    public StyleAttributes(JSONObject jSONObject) {
        try {
            if (jSONObject.has("bgColor")) {
                this.bgColor = jSONObject.getString("bgColor");
            }
            if (jSONObject.has("borderSize")) {
                this.borderSize = jSONObject.getInt("borderSize");
            }
            if (jSONObject.has("borderColor")) {
                this.borderColor = jSONObject.getString("borderColor");
            }
            if (jSONObject.has("borderRadius")) {
                this.borderRadius = jSONObject.getInt("borderRadius");
            }
            if (jSONObject.has("fontSize")) {
                this.fontSize = (float) jSONObject.getDouble("fontSize");
            }
            if (jSONObject.has("fontColor")) {
                this.fontColor = jSONObject.getString("fontColor");
            }
            if (jSONObject.has("fontSpacing")) {
                this.fontSpacing = (float) jSONObject.getDouble("fontSpacing");
            }
            if (jSONObject.has("fontWeight")) {
                this.fontWeight = jSONObject.getInt("fontWeight");
            }
            if (jSONObject.has("lineHeight")) {
                jSONObject.getInt("lineHeight");
            }
            if (jSONObject.has("textDecoration")) {
                JSONArray jSONArray = jSONObject.getJSONArray("textDecoration");
                // Starts a fresh list each time the key is present, so only the JSON's entries
                // remain.
                this.textDecorations = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.textDecorations.add(jSONArray.getString(i));
                }
            }
            if (jSONObject.has("fontFamily")) {
                this.fontFamily = jSONObject.getString("fontFamily");
            }
            this.valid = Boolean.TRUE;
            if (jSONObject.has("fontURL")) {
                this.fontURL = jSONObject.getString("fontURL");
            }
            if (jSONObject.has("shouldAnimate") && !jSONObject.isNull("shouldAnimate")) {
                // The isNull check leaves the default in place when the key is present but holds
                // JSON null.
                this.shouldAnimate = jSONObject.getBoolean("shouldAnimate");
            }
            if (jSONObject.has("numberOfLines") && !jSONObject.isNull("numberOfLines")) {
                this.numberOfLines = jSONObject.getInt("numberOfLines");
            }
            if (jSONObject.has("bgImage")) {
                this.bgImage = jSONObject.optString("bgImage", "");
                this.bgImageFit = jSONObject.optString("bgImageFit", "CENTER_CROP");
                // Example: anim.lottie or data.json gives LOTTIE; photo.png or an empty string
                // gives IMAGE.
                this.bgType = (this.bgImage == null || !(this.bgImage.endsWith(".lottie") || this.bgImage.endsWith(".json"))) ? "IMAGE" : "LOTTIE";
            }
        } catch (JSONException e) {
            // Fields parsed before the failing key keep their new values; only valid is reset.
            this.valid = Boolean.FALSE;
            e.printStackTrace();
        }
    }
}
