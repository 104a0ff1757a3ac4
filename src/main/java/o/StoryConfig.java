package o;

import org.json.JSONObject;

/**
 * How the story screen looks: the title's style and the close icon; for shoppable stories, the
 * product settings (how prices are written).
 */
public class StoryConfig {
    public StyleSpec titleStyle = new StyleSpec();
    public String closeIcon;
    private ProductConfig productConfig = new ProductConfig();

    public StoryConfig() {
    }

    public StoryConfig(JSONObject json) {
        JSONObject style = json.optJSONObject("titleStyle");
        if (style != null) {
            titleStyle.textColor = style.optString("textColor", titleStyle.textColor);
            titleStyle.backgroundColor = style.optString("backgroundColor", titleStyle.backgroundColor);
        }
        closeIcon = json.optString("closeIcon", null);
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public void setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
    }
}
