package common;

import android.content.Context;

/**
 * Context helpers.
 */
public final class Contexts {
    private Contexts() {
    }

    /** The application context of context, or context itself where it has none. */
    public static Context resolve(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
