package o;

import android.graphics.RectF;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The on-screen bounds of a located target: of the view itself, its parent and the window. */
public class ScreenLayout {
    public final View target;
    public final Map<String, RectF> bounds = new HashMap<>();

    public ScreenLayout(View target) {
        this.target = target;
        bounds.put("view", ViewUtils.getRectOnScreen(target));
        if (target.getParent() instanceof View) {
            bounds.put("parent", ViewUtils.getRectOnScreen((View) target.getParent()));
        }
        bounds.put("screen", ViewUtils.getRectOnScreen(target.getRootView()));
    }

    /** The bounds under the first key, else under the second; null when neither is held. */
    public RectF getBounds(String primaryKey, String secondaryKey) {
        RectF rect = bounds.get(primaryKey);
        return rect != null ? rect : bounds.get(secondaryKey);
    }
}
