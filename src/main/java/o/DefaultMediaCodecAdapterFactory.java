/*
 * Chooses how media codecs are driven. When the mode and platform level allow, it builds an
 * asynchronous adapter tied to the format's track type. Otherwise it falls back to a synchronous
 * adapter.
 */
package o;

import java.io.IOException;
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;
import androidx.media3.common.MimeTypes;

public final class DefaultMediaCodecAdapterFactory implements setPopupTheme.values {
  /**
   * Only 0 and 1 are tested, so any other value always takes the synchronous path.
   */
  private int mode = 0;
  private boolean fallback;

  @Override
  public setPopupTheme process(setPopupTheme.invoke invoke) throws IOException {
    // Mode 1 always takes the first path; mode 0 takes it only from API level 31.
    if (getVisibleItems.sdkInt >= 23
        && (mode == 1
            || (mode == 0 && getVisibleItems.sdkInt >= 31))) {
      // The track type comes from the format's MIME field and is passed to both the platform hook
      // and the asynchronous factory.
      int javaMajorVersion = MimeTypes.getTrackType(invoke.format.getLongValues);
      getVisibleItems.values(javaMajorVersion);
      findGroupIndex.log();
      return new AsynchronousMediaCodecAdapter.Factory(javaMajorVersion, fallback)
          .create(invoke);
    }

    return new SynchronousMediaCodecAdapter.Factory().process(invoke);
  }
}
