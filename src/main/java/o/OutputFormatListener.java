/*
 * Callback that receives two long values, a media3 Format and a MediaFormat.
 */
package o;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public interface OutputFormatListener {
    void onOutputFormatChanged(long j, long j2, Format format, MediaFormat mediaFormat);
}
