package o;

import android.content.Context;

/**
 * Makes a player view's event dispatcher and its track helper, which reports track changes to
 * that dispatcher.
 */
public final class Factory {
    private Factory() {
    }

    public static EventDispatcher createDispatcher() {
        return new EventDispatcher();
    }

    public static TrackHelper createTrackHelper(Context context, Callbacks.Callback callback) {
        return new TrackHelper(context, callback);
    }
}
