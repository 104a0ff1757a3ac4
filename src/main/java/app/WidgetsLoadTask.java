package app;

import org.json.JSONArray;

import o.SdkCore;

/** Keeps the config's widgets: the first ones, or new ones when the config asks to reload them. */
public class WidgetsLoadTask implements Runnable {
    private final JSONArray widgets;
    private final boolean reload;

    public WidgetsLoadTask(JSONArray widgets, boolean reload) {
        this.widgets = widgets;
        this.reload = reload;
    }

    @Override
    public void run() {
        if (reload || SdkCore.getInstance().getWidgets().length() == 0) {
            SdkCore.getInstance().setWidgets(widgets);
        }
    }
}
