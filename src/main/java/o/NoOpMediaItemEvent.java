package o;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Takes its constructor arguments without keeping any, and invoke ignores the given object.
 */
public final class NoOpMediaItemEvent implements ListenerSet.Event {
    public NoOpMediaItemEvent(AnalyticsListener.EventTime owner, MediaItem source, int index) {
        super();
    }

    public final void invoke(Object object) {
    }
}
