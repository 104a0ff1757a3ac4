package sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A flow's floating widget: where it docks (horizontal START or END, vertical TOP or BOTTOM), its
 * margins in dp (top, end, bottom, start), its elements (the first is the widget, the second the
 * handle that folds it) and its settings.
 */
public class FlowData {
    public boolean isValid;
    public String horizontalPosition = "END";
    public String verticalPosition = "TOP";
    public float[] margins = new float[4];
    public List<Element> elements = new ArrayList<>();
    public WidgetSettings widgetSettings = new WidgetSettings();

    public FlowData() {
    }

    /**
     * A campaign's "flowData": the fields above under their own names (an element's action under
     * "action": type, value, target, extras, platform); a widget read from the server is valid.
     */
    public FlowData(JSONObject object) {
        horizontalPosition = object.optString("horizontalPosition", horizontalPosition);
        verticalPosition = object.optString("verticalPosition", verticalPosition);
        readMargins(object.optJSONArray("margins"), margins);
        JSONArray elementArray = object.optJSONArray("elements");
        for (int i = 0; elementArray != null && i < elementArray.length(); i++) {
            JSONObject item = elementArray.optJSONObject(i);
            if (item == null) continue;
            Element element = new Element();
            element.type = item.optString("type", "");
            element.source = item.optString("source", "");
            element.width = (float) item.optDouble("width", 0);
            element.height = (float) item.optDouble("height", 0);
            readMargins(item.optJSONArray("margins"), element.margins);
            JSONObject action = item.optJSONObject("action");
            if (action != null) {
                element.action.type = action.optString("type", null);
                element.action.value = action.optString("value", null);
                element.action.target = action.optString("target", null);
                element.action.extras = action.optString("extras", null);
                element.action.platform = action.optString("platform", "ANDROID");
            }
            elements.add(element);
        }
        JSONObject settings = object.optJSONObject("widgetSettings");
        if (settings != null) {
            widgetSettings.dragDisabled = settings.optBoolean("dragDisabled");
            widgetSettings.showIcon = settings.optBoolean("showIcon");
            widgetSettings.iconSource = settings.optString("iconSource", "");
            widgetSettings.iconWidth = (float) settings.optDouble("iconWidth", 0);
            widgetSettings.iconHeight = (float) settings.optDouble("iconHeight", 0);
        }
        isValid = true;
    }

    private static void readMargins(JSONArray array, float[] margins) {
        for (int i = 0; array != null && i < margins.length && i < array.length(); i++) {
            margins[i] = (float) array.optDouble(i, 0);
        }
    }

    /**
     * One element: IMAGE or LOTTIE, shown from its source URL at its size in dp, with its own
     * margins (top, end, bottom, start) and its action.
     */
    public static class Element {
        public String type = "";
        public String source = "";
        public float width;
        public float height;
        public float[] margins = new float[4];
        public FlowAction action = new FlowAction();
    }

    /**
     * Whether the widget can be dragged, and the close icon shown at its top end: its image URL
     * and size in dp.
     */
    public static class WidgetSettings {
        public boolean dragDisabled;
        public boolean showIcon;
        public String iconSource = "";
        public float iconWidth;
        public float iconHeight;
    }
}
