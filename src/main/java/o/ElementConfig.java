/*
 * Parses one layout element from JSON, including its child elements recursively, its styles, its
 * action and its settings for each kind of content. The valid field starts false and becomes true
 * only at the end of the JSON constructor. A missing required key, an invalid child or invalid
 * styles therefore leave it false, with fields read so far kept and the rest at their defaults.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.GridSettings;

import so.plotline.insights.FlowViews.WebView.PlotlineWebView;

public class ElementConfig {
    public String value;
    public String layoutDirection;
    public String layoutType;
    public String alignX;
    public String alignY;
    public Integer layoutWeight;
    public Integer offsetX;
    public Integer offsetY;
    public Float width;
    public Float height;
    /**
     * Width to height of the element's content; -1 when the config gives none.
     */
    public float aspectRatio = -1;
    public Integer landscapeWidth;

    //Margin and padding - Array of length 4
    public float[] margin;
    public float[] paddings;
    public VideoSettings videoSettings;
    public CarouselSettings carouselSettings;
    public GridSettings gridSettings;
    public FloaterSettings floaterSettings;
    public RewardSettings rewardSettings;
    public LottieSettings lottieSettings;

    public StyleConfig styles;
    public List<ElementConfig> layouts;

    public ActionConfig onAction;

    public PlotlineWebView webView;

    /**
     * Boxed but never null here: false by default, true only after the JSON constructor reads
     * everything.
     */
    public Boolean valid;

    /**
     * Holds the raw JSON string when present; nothing here checks it against EQUAL or UNEQUAL.
     */
    public String distribution;
    public static String EQUAL = "EQUAL";
    public static String UNEQUAL = "UNEQUAL";

    /**
     * Read with optBoolean, so a missing key gives false.
     */
    public boolean preloadWebview = false;

    /**
     * Defaults for an empty element and the base of every parsed one: zero offsets and sizes, four
     * zero margins and paddings, weight 1, UNEQUAL distribution and fresh settings objects.
     */
    public ElementConfig() {
        value = "";
        layoutDirection = "";
        layoutType = "";
        offsetX = 0;
        offsetY = 0;
        margin = new float[4];
        paddings = new float[4];
        width = height = 0.0f;
        landscapeWidth = 400; // Default width
        alignX = "";
        alignY = "";
        distribution = UNEQUAL;
        styles = new StyleConfig();
        layoutWeight = 1;
        layouts = new ArrayList<>();
        onAction = new ActionConfig();
        videoSettings = new VideoSettings();
        carouselSettings = new CarouselSettings();
        gridSettings = new GridSettings();
        floaterSettings = new FloaterSettings();
        rewardSettings = new RewardSettings();
        lottieSettings = new LottieSettings();
        valid = false;
    }

    public ElementConfig(JSONObject object) {
        this();
        try {
            offsetX = object.getInt("offsetX");
            offsetY = object.getInt("offsetY");
            JSONArray margins = object.getJSONArray("margin");
            margin = new float[4];
            // Only the first four entries are read, and a shorter array leaves the rest at zero,
            // so [8, 4] gives margin {8, 4, 0, 0}.
            for (int i = 0; i < Math.min(margins.length(), margin.length); i++) {
                margin[i] = (float) margins.getDouble(i);
            }
            JSONArray paddings = object.getJSONArray("padding");
            this.paddings = new float[4];
            for (int i = 0; i < Math.min(paddings.length(), this.paddings.length); i++) {
                this.paddings[i] = (float) paddings.getDouble(i);
            }
            width = (float) object.getDouble("width");
            height = (float) object.getDouble("height");
            // Optional; without the key the width stays 400.
            if (object.has("landscapeWidth")) {
                landscapeWidth = object.getInt("landscapeWidth");
            }
            alignX = object.getString("alignX");
            alignY = object.getString("alignY");
            layoutDirection = object.getString("layoutDirection");
            value = object.getString("value");
            layoutType = object.getString("layoutType");
            layoutWeight = object.getInt("layoutWeight");
            JSONArray layouts = object.getJSONArray("layouts");

            // A failure reading onAction keeps the default empty action and does not invalidate
            // the element.
            if (object.has("onAction")) {
                try {
                    onAction = new ActionConfig(object.getJSONObject("onAction"));
                } catch (JSONException e) {
                    // Keep the default action
                }
            }
            // Cleared before refilling; each child is parsed by this same constructor.
            this.layouts.clear();
            for (int i = 0; i < layouts.length(); i++) {
                ElementConfig currentLayout = new ElementConfig(layouts.getJSONObject(i));
                // The first invalid child stops parsing. Children before it stay in layouts, and
                // styles, settings and every later field keep their defaults.
                if (!currentLayout.valid) {
                    this.valid = false;
                    return;
                }
                this.layouts.add(currentLayout);
            }

            if (object.has("videoSettings")) {
                videoSettings = new VideoSettings(object.getJSONObject("videoSettings"));
            }
            if (object.has("styles")) {
                this.styles = new StyleConfig(object.getJSONObject("styles"));
            }
            // The check also applies when the key is absent, to the default StyleConfig.
            if (!this.styles.valid) {
                this.valid = false;
                return;
            }

            if (object.has("carouselSettings")) {
                this.carouselSettings = new CarouselSettings(object.getJSONObject("carouselSettings"));
            }

            if (object.has("gridSettings")) {
                this.gridSettings = new GridSettings(object.getJSONObject("gridSettings"));
            }

            if (object.has("floaterSettings")) {
                this.floaterSettings = new FloaterSettings(object.getJSONObject("floaterSettings"));
            }

            if (object.has("rewardSettings")) {
                this.rewardSettings = new RewardSettings(object.getJSONObject("rewardSettings"));
            }

            if (object.has("distribution")) {
                this.distribution = object.getString("distribution");
            }

            // Unlike the other settings, an explicit JSON null is skipped here, where
            // getJSONObject would throw.
            if (object.has("lottieSettings") && !object.isNull("lottieSettings")) {
                this.lottieSettings = new LottieSettings(object.getJSONObject("lottieSettings"));
            }

            this.preloadWebview = object.optBoolean("preloadWebview", false);
            // Without the key the ratio stays -1.
            this.aspectRatio = (float) object.optDouble("aspectRatio", -1);

            this.valid = true;

        } catch (JSONException e) {
            // A missing or mistyped required key ends up here; fields read before it keep their
            // values.
            valid = false;
            e.printStackTrace();
        }
    }
}
