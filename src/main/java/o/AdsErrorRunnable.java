/*
 * Bundles an ads callback with a period id and an IOException so the callback can be posted as a
 * Runnable.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.source.ads.AdsMediaSource;

import java.io.IOException;

public final class AdsErrorRunnable implements Runnable {
   public final AdsMediaSource.invoke callback;
   public final MediaPeriodTypes.PeriodId source;
   public final IOException error;

   public AdsErrorRunnable(AdsMediaSource.invoke adsloader, MediaPeriodTypes.PeriodId adspolicyprovider, IOException error) {
      this.callback = adsloader;
      this.source = adspolicyprovider;
      this.error = error;
   }

   @Override
   public final void run() {
      // Only the callback is used here; source and error stay readable as fields.
      this.callback.invoke();
   }
}
