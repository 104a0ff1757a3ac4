/*
 * Holds display settings for a stories template, each starting from a default. The JSON
 * constructor overwrites only the keys present in the template, and the no-argument constructor
 * keeps every default. All parsing runs in one try block, so the first value of the wrong type
 * stops it. Fields handled before that point keep their parsed values, later ones keep their
 * defaults, and the error is printed. isUsable is a standalone string check callers can apply to
 * these values.
 */
package o;

import androidx.annotation.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import app.StyleAttributes;

public class StoryTemplateStyle {

    public String unseenBorderUrl = "";
    public String unseenBorderColor = "";
    /**
     * Boxed, but starts as true and is only set from getBoolean, so it is not null here.
     */
    public Boolean unseenBorderThroughImageUrl = true;
    public String seenBorderUrl = "";
    public String seenBorderColor = "";
    public String thumbnailType = "THUMBNAIL_TYPE_CIRCLE";
    public String loadingLottie = "https://cdn.plotline.so/media/642a79bb0df16f999c3a8464/6762787dfb11370ee3f7ed3e-1734846307478.lottie";
    public String closeButtonUrl = "";
    /**
     * Always four entries; the JSON constructor replaces the array only when a padding key exists.
     */
    public float[] padding = new float[4];
    public StyleAttributes storyTitleStyle = new StyleAttributes();
    public StyleAttributes slideTitleStyle = new StyleAttributes();
    public float thumbnailSize = 54;
    public float borderSize = 61;
    public float borderThickness = 4;
    public float interStorySpacing = 16;
    public float backgroundImageHeight = 240;
    public float backgroundImageWidth = 135;
    public float backgroundImageBorderRadius = 15;
    public String favouriteIconUrl = "";
    public int favouriteIconSize = 22;
    public int loaderSize = 120;


    public StoryTemplateStyle(JSONObject template) {
        try {
            if (template.has("unseenBorderUrl")) {
                unseenBorderUrl = template.getString("unseenBorderUrl");
            }
            if (template.has("unseenBorderColor")) {
                unseenBorderColor = template.getString("unseenBorderColor");
            }
            if (template.has("unseenBorderThroughImageUrl")) {
                unseenBorderThroughImageUrl = template.getBoolean("unseenBorderThroughImageUrl");
            }
            if (template.has("seenBorderUrl")) {
                seenBorderUrl = template.getString("seenBorderUrl");
            }
            if (template.has("seenBorderColor")) {
                seenBorderColor = template.getString("seenBorderColor");
            }
            if (template.has("thumbnailType")) {
                thumbnailType = template.getString("thumbnailType");
            }
            if (template.has("closeButtonUrl")) {
                closeButtonUrl = template.getString("closeButtonUrl");
            }
            if (template.has("loadingLottie")) {
                loadingLottie = template.getString("loadingLottie");
            }
            if (template.has("loaderSize")) {
                // getDouble then the cast truncates, so 120.9 becomes 120.
                loaderSize = (int) template.getDouble("loaderSize");
            }
            if (template.has("padding")) {
                JSONArray o = template.getJSONArray("padding");
                padding = new float[4];
                // A shorter array leaves the remaining entries at 0. More than four entries throws
                // on index 4, which ends parsing through the catch.
                for (int i = 0; i < o.length(); i++) {
                    padding[i] = (float) o.getDouble(i);
                }
            }
            if (template.has("storyTitleStyle")) {
                storyTitleStyle = new StyleAttributes(template.getJSONObject("storyTitleStyle"));
            }
            if (template.has("slideTitleStyle")) {
                slideTitleStyle = new StyleAttributes(template.getJSONObject("slideTitleStyle"));
            }
            if (template.has("thumbnailSize")) {
                thumbnailSize = (float) template.getDouble("thumbnailSize");
            }
            if (template.has("borderSize")) {
                borderSize = (float) template.getDouble("borderSize");
            }
            if (template.has("borderThickness")) {
                borderThickness = (float) template.getDouble("borderThickness");
            }
            if (template.has("interStorySpacing")) {
                interStorySpacing = (float) template.getDouble("interStorySpacing");
            }
            if (template.has("backgroundImageHeight")) {
                backgroundImageHeight = (float) template.getDouble("backgroundImageHeight");
            }
            if (template.has("backgroundImageWidth")) {
                backgroundImageWidth = (float) template.getDouble("backgroundImageWidth");
            }
            if (template.has("backgroundImageBorderRadius")) {
                backgroundImageBorderRadius = (float) template.getDouble("backgroundImageBorderRadius");
            }

            // optString and optInt do not throw on a missing key, so these two fields reset to ""
            // and 22 whenever the key is absent. They are reached only if nothing above threw.
            favouriteIconUrl = template.optString("favouriteIconUrl", "");
            favouriteIconSize = template.optInt("favouriteIconSize", 22);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public StoryTemplateStyle() {
    }

    /**
     * Rejects null, blank strings and any string containing "null" in any case. For example, "  "
     * and "NULL" give false, as does "nullable-icon", while "#FF0000" gives true.
     */
    public static boolean isUsable(String s) {
        return s != null && !s.trim().isEmpty() && !s.toLowerCase().contains("null");

    }
}
