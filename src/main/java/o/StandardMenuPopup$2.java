package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Takes its constructor argument without keeping it, and invoke ignores the given object.
 */
public final class StandardMenuPopup$2 implements ListenerSet.Event {
    public StandardMenuPopup$2(AnalyticsListener.EventTime owner) {
        super();
    }

    public final void invoke(Object object) {
    }
}
