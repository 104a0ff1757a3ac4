package o;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

public final class OffsetInputBuffer extends DecoderInputBuffer {
    /**
     * Offset in microseconds carried with the buffer; this class never reads it.
     */
    public long offsetUs;

    public OffsetInputBuffer() {
        super(1);
    }
}
