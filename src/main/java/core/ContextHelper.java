package core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The activity a view's context wraps, or null when it wraps none. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Activity getActivityContext(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
