package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Takes its constructor argument without keeping it, and invoke ignores the given object.
 */
public final class NoOpEventTimeEvent implements ListenerSet.Event {
    public NoOpEventTimeEvent(AnalyticsListener.EventTime owner) {
        super();
    }

    public final void invoke(Object object) {
    }
}
