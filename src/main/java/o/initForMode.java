package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * invoke ignores its argument, and the constructor keeps neither parameter.
 */
public final class initForMode implements ListenerSet.Event {
    @Override // o.findItem.valueOf
    public final void invoke(Object it) {
    }

    public initForMode(AnalyticsListener.EventTime values, setVerticalOffset offset) {
    }
}
