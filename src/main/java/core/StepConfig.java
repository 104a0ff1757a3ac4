/*
 * Parses one flow step's JSON into public fields with defaults, marking it valid only when every
 * required key parses and the layout is valid.
 */
package core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import o.ElementConfig;

public class StepConfig {
    public static final List<String> SUPPORTED_STEP_TYPES = Arrays.asList(new String[]{"TOOLTIP", "COACHMARK", "BADGE",
            "SPOTLIGHT", "BANNER"});
    /**
     * Becomes true only at the end of the JSON constructor, so the no-argument constructor yields
     * an invalid step, which FlowManager.load drops.
     */
    public Boolean valid = false;
    public String stepId = "";
    public String stepType = "";
    public List<String> triggerEvents = new ArrayList<>();
    public String clientElementId = "";
    public String clientFragmentId = "";
    public Integer delay = 0;
    public Integer dismissAfter = 0;
    public Boolean showBackdrop = false;
    public String backdropColor = "#000000";
    public Boolean shouldDisableHighlightedButton = false;
    public Boolean showCloseButton = false;
    public String closeButtonColor = "#000000";
    public Integer closeButtonSize = 0;
    public Integer closeButtonPadding = 8;
    public String position = "TOP";
    /**
     * Null rather than empty when the key is absent, because optString is given null as its
     * default.
     */
    public String userRewardId = null;
    public String transitionIn = "";
    public String transitionOut = "";
    public Integer arrowWidth = 0;
    public Integer arrowHeight = 0;
    public ElementConfig layout = new ElementConfig();
    public Boolean showAnimation = false;
    public Boolean isSticky = false;
    public Integer spotlightRadius = 3;
    public Integer spotlightPadding = 0;
    public String audioUrl = "";
    public Boolean audioRepeat = false;
    public HapticSettings hapticSettings = new HapticSettings();
    public Boolean enabled = true;
    public List<String> actions = new ArrayList<>();
    public Map<String, String> metadata = new HashMap<>();
    public Boolean isClaimsPageStep = false;
    public DismissAction dismissAction = new DismissAction();
    /**
     * Null unless the JSON carries the key.
     */
    public JSONArray marginFilter;

    // Element selector system
    public ElementSelector clientElementSelector;

    public StepConfig() {
    }

    /**
     * Required keys use get* and throw, which marks the step invalid; optional keys are guarded by
     * has or opt*. Fields parsed before a failure keep their values.
     */
    public StepConfig(JSONObject configJSON) {
        try {
            this.stepId = configJSON.getString("stepId");
            this.stepType = configJSON.getString("stepType");
            this.triggerEvents = ViewUtils.toStringList(configJSON.getJSONArray("triggerEvents"));
            this.clientElementId = configJSON.getString("clientElementId");
            // The literal text "null" becomes empty, so the isEmpty checks in FlowManager treat it
            // as no element.
            if (this.clientElementId.equals("null")) {
                this.clientElementId = "";
            }
            if (configJSON.has("clientFragmentId")) {
                this.clientFragmentId = configJSON.getString("clientFragmentId");
            }
            this.userRewardId = configJSON.optString("userRewardId",null);
            this.delay = configJSON.getInt("delay");
            this.dismissAfter = configJSON.getInt("dismissAfter");
            this.showBackdrop = configJSON.getBoolean("showBackdrop");
            this.backdropColor = configJSON.getString("backdropColor");
            this.showCloseButton = configJSON.getBoolean("showCloseButton");
            this.closeButtonColor = configJSON.getString("closeButtonColor");
            this.closeButtonSize = configJSON.optInt("closeButtonSize",0);
            if(configJSON.has("closeButtonPadding")){
                this.closeButtonPadding = configJSON.getInt("closeButtonPadding");
            }
            this.position = configJSON.getString("position");
            this.transitionIn = configJSON.getString("transitionIn");
            this.transitionOut = configJSON.getString("transitionOut");
            this.arrowHeight = configJSON.getInt("arrowHeight");
            this.arrowWidth = configJSON.getInt("arrowWidth");
            this.showAnimation = configJSON.getBoolean("showAnimation");

            if(configJSON.has("shouldDisableHighlightedButton")){
                this.shouldDisableHighlightedButton = configJSON.getBoolean("shouldDisableHighlightedButton");
            }
            if(configJSON.has("spotlightRadius")){
                this.spotlightRadius = configJSON.getInt("spotlightRadius");
            }
            if(configJSON.has("spotlightPadding")){
                this.spotlightPadding = configJSON.getInt("spotlightPadding");
            }

            // An invalid layout returns before valid is set, leaving every later optional field at
            // its default.
            this.layout = new ElementConfig(configJSON.getJSONObject("layout"));
            if(!this.layout.valid){
                this.valid = false;
                return;
            }
            if(configJSON.has("marginFilter")){
                this.marginFilter = configJSON.getJSONArray("marginFilter");
            }
            if(configJSON.has("audioUrl")){
                this.audioUrl = configJSON.getString("audioUrl");
            }
            if(configJSON.has("audioRepeat")){
                this.audioRepeat = configJSON.getBoolean("audioRepeat");
            }
            if(configJSON.has("ttl")){
                // The value is discarded, but a non-numeric ttl still throws and invalidates the
                // step.
                configJSON.getLong("ttl");
            }
            this.isClaimsPageStep = configJSON.optBoolean("isClaimsPageStep",false);

            // The optJSONObject check keeps the default HapticSettings when the value is null or
            // not an object.
            if(configJSON.has("hapticSettings") && configJSON.optJSONObject("hapticSettings") != null){
                this.hapticSettings = new HapticSettings(configJSON.getJSONObject("hapticSettings"));
            }
            if (configJSON.has("clientElementSelector") && !configJSON.isNull("clientElementSelector")) {
                this.clientElementSelector = new ElementSelector(configJSON.getJSONObject("clientElementSelector"));
            }

            this.isSticky = configJSON.optBoolean("isSticky",false);

            if (configJSON.has("dismissAction")) {
                // The inner catch means a malformed dismissAction keeps the default and does not
                // invalidate the step.
                try {
                    this.dismissAction = new DismissAction(configJSON.getJSONObject("dismissAction"));
                } catch (JSONException ignored) {
                }
            }
            this.valid = true;
        } catch (JSONException e) {
            this.valid = false;
            e.printStackTrace();
        }
    }

}
