package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * Holds a non-null Context; null is rejected at construction. getContext returns it unchanged.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /** Returns the Context given at construction, unchanged. */
    final Context getContext() {
        return this.context;
    }
}
