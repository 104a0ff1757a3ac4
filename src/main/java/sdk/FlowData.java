package sdk;

import java.util.ArrayList;
import java.util.List;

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
