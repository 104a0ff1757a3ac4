package o;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Finds a campaign's target view on the screen and reads its layout. */
public class ScreenLocator {

    public View findTargetView(Activity activity, String screenName, String viewId, ViewTrigger selector) {
        return CampaignPresenter.findView(activity, screenName, viewId, selector);
    }

    /**
     * Hands the target's layout to the callback once the target has been laid out, or null when no
     * view matches.
     */
    public void locateTarget(Activity activity, String screenName, String viewId, ViewTrigger selector, LayoutCallback callback) {
        View target = findTargetView(activity, screenName, viewId, selector);
        if (target == null) {
            callback.onLayout(null);
            return;
        }
        target.post(() -> callback.onLayout(new ScreenLayout(target)));
    }

    /**
     * The views of the activity's screen that campaigns can target: each identified view's id and
     * bounds on screen, in dp.
     */
    public void fetchAnimations(Activity activity, JsonArrayCallback callback) {
        JSONArray elements = new JSONArray();
        collect(activity.findViewById(android.R.id.content), elements);
        callback.onResult(elements);
    }

    private static void collect(View view, JSONArray elements) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = ViewUtils.getViewIdentifier(view);
        if (id != null && !id.isEmpty()) {
            RectF rect = ViewUtils.getRectOnScreen(view);
            try {
                elements.put(new JSONObject()
                        .put("id", id)
                        .put("x", ViewUtils.pxToDp(rect.left))
                        .put("y", ViewUtils.pxToDp(rect.top))
                        .put("width", ViewUtils.pxToDp(rect.width()))
                        .put("height", ViewUtils.pxToDp(rect.height())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), elements);
            }
        }
    }
}
