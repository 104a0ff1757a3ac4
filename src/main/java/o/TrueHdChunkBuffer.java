/*
 * Groups consecutive TrueHD samples into chunks of up to 16 and writes each chunk as a single
 * sample entry to a TrackOutput. readHeader must find a syncframe first; until then appendSample
 * records nothing. A chunk keeps the time and flags of its first sample, the sum of the sample
 * sizes and the offset of the latest sample. flush writes out a partial chunk, and reset clears
 * the started state and the pending count.
 */
package o;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.Ac3Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class TrueHdChunkBuffer {
    private int chunkOffset;
    private int sampleCount;
    private int chunkSize;
    private boolean started;
    private int chunkFlags;
    private long chunkTimeUs;
    /**
     * Holds the first 10 bytes peeked from the input, enough for the syncframe check.
     */
    private final byte[] header = new byte[10];

    public void reset() {
        this.started = false;
        this.sampleCount = 0;
    }

    public void readHeader(ExtractorInput input) throws IOException {
        if (this.started) {
            return;
        }
        input.peekFully(this.header, 0, 10);
        // Peeking leaves the read position alone, and resetting the peek position lets the
        // extractor read the same bytes again.
        input.resetPeekPosition();
        // A sample count of zero means the bytes are not a syncframe, so buffering stays off and
        // the next call checks again.
        if (Ac3Util.parseTrueHdSyncframeAudioSampleCount(this.header) == 0) {
            return;
        }
        this.started = true;
    }

    public void appendSample(TrackOutput extractorOutput, long timeUs, int flags, int size, int offset, TrackOutput.CryptoData crypto) {
        // Samples must follow each other in the queue, so the last recorded offset may not be past
        // the end of the new sample.
        Assertions.checkState(this.chunkOffset <= size + offset, "TrueHD chunk samples must be contiguous in the sample queue.");
        if (!this.started) {
            return;
        }
        int previousCount = this.sampleCount;
        this.sampleCount = previousCount + 1;
        // A count of zero means this sample opens a chunk; after a flush, the next 16 samples
        // share its time and flags.
        if (previousCount == 0) {
            this.chunkTimeUs = timeUs;
            this.chunkFlags = flags;
            this.chunkSize = 0;
        }
        this.chunkSize += size;
        this.chunkOffset = offset;
        // A chunk is written out once it holds 16 samples.
        if (this.sampleCount >= 16) {
            flush(extractorOutput, crypto);
        }
    }

    public void flush(TrackOutput extractorOutput, TrackOutput.CryptoData crypto) {
        if (this.sampleCount > 0) {
            // One metadata entry covers the whole chunk; setting the count to zero makes the next
            // append open a new chunk.
            extractorOutput.sampleMetadata(this.chunkTimeUs, this.chunkFlags, this.chunkSize, this.chunkOffset, crypto);
            this.sampleCount = 0;
        }
    }
}
