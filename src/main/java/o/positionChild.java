/*
 * Listener event that takes the details of a load event and discards them; invoking it on a
 * listener does nothing.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Accepts values and ignores them.
 */
public final class positionChild implements ListenerSet.Event {
  public positionChild(
    AnalyticsListener.EventTime values,
    LoadEventInfo compareTo,
    MediaLoadData sort
  ) {
  }

  /**
   * Ignores the listener passed in, so dispatching this event has no effect.
   */
  @Override
  public final void invoke(Object value) {
  }
}
