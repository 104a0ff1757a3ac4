package o;

import android.content.Context;

/** A part of the component set that ContextFactory builds, over the context it is built for. */
public final class TrustedWebActivityCallbackRemote {
    public final Context context;

    public TrustedWebActivityCallbackRemote(Context context) {
        this.context = context;
    }
}
