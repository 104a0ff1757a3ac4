package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The constructor arguments are not stored, and invoke does nothing.
 */
public final class closeMode implements ListenerSet.Event {
    public closeMode(AnalyticsListener.EventTime values, String text, long first, long second) {
    }

    @Override
    public final void invoke(Object obj) {
    }
}
