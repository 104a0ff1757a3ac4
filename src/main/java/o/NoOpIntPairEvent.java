package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Takes its constructor arguments without keeping any, and invoke ignores the given object.
 */
public final class NoOpIntPairEvent implements ListenerSet.Event {
    public NoOpIntPairEvent(AnalyticsListener.EventTime owner, int first, int second) {
        super();
    }

    public final void invoke(Object object) {
    }
}
