package o;

import java.util.HashMap;
import java.util.List;

/**
 * Tells a listener when the views of a postponed transition have been laid out.
 */
public final class LayoutNotifier {
    private LayoutNotifier() {
    }

    public interface Listener {
        /** The laid-out containers, and the views found in them by name. */
        void onComplete(List containers, HashMap views);
    }
}
