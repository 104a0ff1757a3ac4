// Stand-in: the stories SDK's layer view (not in this source; the SDK is not served), as its layer
// actions call it: it is shown, hidden or reset to a state, a product or nothing, and enabled.
package common;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayerView extends View {
    public boolean isLayerEnabled;
    /** What the view was last updated to, and whether it is shown (null: left as it was). */
    public Object state;
    public Boolean shown;
    public int refreshCount;

    public LayerView(Context context) {
        super(context);
    }

    public boolean isLayerEnabled() {
        return isLayerEnabled;
    }

    public void setLayerEnabled(boolean enabled) {
        isLayerEnabled = enabled;
    }

    /** The view's refresh: it redraws the view. */
    public Function0<Unit> invoke() {
        return () -> {
            refreshCount++;
            invalidate();
            return Unit.INSTANCE;
        };
    }

    /**
     * Updates the view to the state; the mask is the default-argument mask of the call (bit 2: the
     * shown flag was not given, so the view keeps its visibility).
     */
    public static void updateLayer(LayerView view, Object state, Boolean shown, int mask) {
        view.state = state;
        if ((mask & 4) == 0 && shown != null) {
            view.shown = shown;
            view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
