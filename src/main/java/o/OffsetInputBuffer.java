/*
 * A media3 decoder input buffer with an extra public offsetUs field for callers to read and set.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;

public final class OffsetInputBuffer extends DecoderInputBuffer {
    public long offsetUs;

    public OffsetInputBuffer() {
        super(1);
    }
}
