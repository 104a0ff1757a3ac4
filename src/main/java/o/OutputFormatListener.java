package o;

import android.media.MediaFormat;

/**
 * Callback for output format changes. It receives both the TrackFormat and the platform
 * MediaFormat.
 */
public interface OutputFormatListener {
    void onOutputFormatChanged(long j, long j2, TrackFormat format, MediaFormat mediaFormat);
}
