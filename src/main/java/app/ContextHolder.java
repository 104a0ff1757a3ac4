package app;

import android.content.Context;

/**
 * Holds a non-null Context; null is rejected at construction.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        NullChecks.checkParameter((Object) context, "context");
        this.context = context;
    }
}
