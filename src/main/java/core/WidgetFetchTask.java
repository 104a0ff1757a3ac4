package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import o.SdkCore;

/**
 * Finds the config's widget for an element (the widgets the config load kept) and hands it to the
 * callback on the main thread; null when the config holds none for the element.
 */
public class WidgetFetchTask implements Runnable {
    public final Context context;
    public final String elementId;
    public final Callback callback;

    public interface Callback {
        void onResult(WidgetData data);
    }

    public WidgetFetchTask(Context context, String elementId, Callback callback) {
        this.context = context;
        this.elementId = elementId;
        this.callback = callback;
    }

    @Override
    public void run() {
        WidgetData found = null;
        JSONArray widgets = SdkCore.getInstance().getWidgets();
        for (int i = 0; widgets != null && i < widgets.length(); i++) {
            JSONObject widget = widgets.optJSONObject(i);
            if (widget != null && elementId.equals(widget.optString("clientElementId"))) {
                found = new WidgetData(widget);
                break;
            }
        }
        WidgetData result = found;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
