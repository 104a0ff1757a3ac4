package o;

import android.content.Context;

/** A part of the component set that ContextFactory builds, over the context it is built for. */
public final class TrustedWebActivityIntent {
    public final Context context;

    public TrustedWebActivityIntent(Context context) {
        this.context = context;
    }
}
