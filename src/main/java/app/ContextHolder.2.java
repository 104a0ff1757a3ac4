package app;

import android.content.Context;

/**
 * Holds a single Context given at construction, returned unchanged.
 */
final class ContextHolder {
    private final Context context;

    ContextHolder(Context context) {
        this.context = context;
    }

    final Context getContext() {
        return this.context;
    }
}
