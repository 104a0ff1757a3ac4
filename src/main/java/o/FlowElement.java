package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.ToggleState;
import internal.VideoConfig;
import sdk.FlowAction;

/**
 * One element of a flow step's tree: its type (VIDEO, IMAGE, LOTTIE, DUALMEDIA or a container),
 * its children, what a tap on it does, its style, its margins in dp (top, right, bottom, left),
 * where a floating step docks (START or END, TOP or BOTTOM), its size in dp (-1 fills its parent,
 * 0 wraps), the toggle that picks a dual media child, its media content and its video settings.
 * The action is read as the SDK's actions are ("action": what the user did, "effect": what it
 * does, "target", "platform") into type, value, target and platform. Keys are read with defaults,
 * so a partial element keeps the rest at their defaults.
 */
public class FlowElement {
    public String type = "";
    public List<FlowElement> children = new ArrayList<>();
    public FlowAction action = new FlowAction();
    public StyleConfig style = new StyleConfig();
    public float[] margins = new float[4];
    public String horizontalPosition = "END";
    public String verticalPosition = "BOTTOM";
    public double width;
    public double height;
    public ToggleState toggleState;
    public ElementContent content = new ElementContent();
    public VideoConfig video = new VideoConfig();

    public FlowElement() {
        action.type = "";
        action.value = "";
        action.target = "";
        action.platform = "ANDROID";
    }

    public FlowElement(JSONObject object) {
        this();
        type = object.optString("type", "");
        JSONArray childArray = object.optJSONArray("children");
        for (int i = 0; childArray != null && i < childArray.length(); i++) {
            JSONObject child = childArray.optJSONObject(i);
            if (child != null) children.add(new FlowElement(child));
        }
        JSONObject actionObject = object.optJSONObject("action");
        if (actionObject != null) {
            action.type = actionObject.optString("action", "");
            action.value = actionObject.optString("effect", "");
            action.target = actionObject.optString("target", "");
            action.platform = actionObject.optString("platform", "ANDROID");
        }
        JSONObject styleObject = object.optJSONObject("style");
        if (styleObject != null) style = new StyleConfig(styleObject);
        JSONArray marginArray = object.optJSONArray("margins");
        for (int i = 0; marginArray != null && i < marginArray.length() && i < 4; i++) {
            margins[i] = (float) marginArray.optDouble(i, 0);
        }
        horizontalPosition = object.optString("horizontalPosition", horizontalPosition);
        verticalPosition = object.optString("verticalPosition", verticalPosition);
        width = object.optDouble("width", 0);
        height = object.optDouble("height", 0);
        JSONObject toggleObject = object.optJSONObject("toggleState");
        if (toggleObject != null) toggleState = new ToggleState(toggleObject.optString("key", ""), toggleObject.optBoolean("active"));
        JSONObject contentObject = object.optJSONObject("content");
        if (contentObject != null) content = new ElementContent(contentObject);
        JSONObject videoObject = object.optJSONObject("videoSettings");
        if (videoObject != null) video = new VideoConfig(videoObject);
    }
}
