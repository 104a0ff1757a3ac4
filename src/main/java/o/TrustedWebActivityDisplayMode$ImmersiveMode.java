package o;

import android.content.Context;

/** A part of the component set that ContextFactory builds, over the context it is built for. */
public final class TrustedWebActivityDisplayMode$ImmersiveMode {
    public final Context context;

    public TrustedWebActivityDisplayMode$ImmersiveMode(Context context) {
        this.context = context;
    }
}
