/*
 * Carries the details of a media load error so that a listener set can dispatch it to each
 * analytics listener. All fields are fixed at construction.
 */
package o;

import java.io.IOException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadErrorEvent implements ListenerSet.Event {
   public final AnalyticsListener.EventTime gravityValues;
   public final LoadEventInfo handler;
   public final MediaLoadData action;
   public final IOException error;
   public final boolean flag;

   public LoadErrorEvent(AnalyticsListener.EventTime gravityValues, LoadEventInfo handler, MediaLoadData action, IOException error, boolean flag) {
      this.gravityValues = gravityValues;
      this.handler = handler;
      this.action = action;
      this.error = error;
      this.flag = flag;
   }

   @Override
   public void invoke(Object gravity) {
      // The listener arrives as an Object and is cast to AnalyticsListener; only the media load
      // data is passed on with it.
      MenuPopupHelper$1.CampaignStorageManager$storage$2(this.action, (AnalyticsListener)gravity);
   }
}
