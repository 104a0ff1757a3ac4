package common;

import o.StyleConfig;

/**
 * A widget the SDK shows as a modal sheet or a popup: its id, when its impression is reported (0:
 * as soon as it is shown) and its layout.
 */
public class WidgetConfig {
    public String widgetId = "";
    public Integer impressionFlag = 0;
    public Layout layout = new Layout();

    /**
     * Size in dp (landscapeHeight is the sheet's peek height in landscape), elevation as an
     * integer string or empty, and styles.
     */
    public static class Layout {
        public Integer width = 0;
        public Integer height = 0;
        public Integer landscapeHeight = 0;
        public String elevation = "";
        public StyleConfig style = new StyleConfig();
    }
}
