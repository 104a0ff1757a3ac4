/*
 * Packs several unencrypted samples into one DecoderInputBuffer by copying their data end to end.
 * append accepts samples until canAppend refuses, tracking the sample count and the first and last
 * timestamps. clear resets the count for the next batch.
 */
package o;
import androidx.media3.common.util.Assertions;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends DecoderInputBuffer {
    /**
     * Upper bound on the number of samples per batch. setMaxSampleCount only accepts a positive
     * value.
     */
    private int maxSampleCount = 32;
    private long timestampUs;
    private int sampleCount;

    public SampleBatchBuffer() {
        super(2);
    }

    @Override
    public void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    public void setMaxSampleCount(int maxSampleCount) {
        Assertions.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    public long getFirstTimestampUs() {
        // The inherited timeUs is set from the first appended sample, while timestampUs tracks the
        // most recent one.
        return this.timeUs;
    }

    public long getLastTimestampUs() {
        return this.timestampUs;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public boolean append(DecoderInputBuffer decoderInputBuffer) {
        Assertions.checkArgument(!decoderInputBuffer.isEncrypted());
        Assertions.checkArgument(!decoderInputBuffer.hasSupplementalData());
        Assertions.checkArgument(!decoderInputBuffer.isEndOfStream());
        // A false return leaves this buffer unchanged, so the caller must send this batch and
        // start a new one.
        if (!canAppend(decoderInputBuffer)) {
            return false;
        }
        // Post-increment means only the first sample sets the batch time and, if it is a key
        // frame, the key-frame flag. Later key frames add nothing.
        if (this.sampleCount++ == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.isKeyFrame()) {
                setFlags(1);
            }
        }
        if (decoderInputBuffer.isDecodeOnly()) {
            // canAppend only admits samples whose decode-only state matches the batch, so this
            // flag stays consistent across the batch.
            setFlags(Integer.MIN_VALUE);
        }
        ByteBuffer byteBuffer = decoderInputBuffer.data;
        if (byteBuffer != null) {
            // Grows the buffer so the whole remaining payload fits, then copies it, which advances
            // the source buffer's position.
            ensureSpaceForWrite(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.timestampUs = decoderInputBuffer.timeUs;
        return true;
    }

    private boolean canAppend(DecoderInputBuffer decoderInputBuffer) {
        if (!hasSamples()) {
            return true;
        }
        // A non-empty batch refuses a sample once it holds maxSampleCount samples, when the
        // decode-only state differs, or when the total payload would exceed 3072000 bytes. An
        // empty batch accepts any sample, whatever its size.
        if (this.sampleCount >= this.maxSampleCount || decoderInputBuffer.isDecodeOnly() != isDecodeOnly()) {
            return false;
        }
        ByteBuffer byteBuffer = decoderInputBuffer.data;
        return byteBuffer == null || this.data == null || this.data.position() + byteBuffer.remaining() <= 3072000;
    }
}
