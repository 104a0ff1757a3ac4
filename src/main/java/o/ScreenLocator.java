package o;

import android.app.Activity;
import android.view.View;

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

    /** The screen's identified views with their fragments and positions (ScreenshotTask.collectElements). */
    public void fetchAnimations(Activity activity, JsonArrayCallback callback) {
        ScreenshotTask.collectElements(activity, callback);
    }
}
