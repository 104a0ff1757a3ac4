/*
 * Holds mutable decoder playback counters that callers update by writing the fields directly, plus
 * video frame processing offsets kept as a running sum and a count; toString prints every field.
 */
package o;

import androidx.media3.common.util.Util;

public final class DecoderCounters {

    public int decoderInits;
    public int decoderReleases;

    public int queuedInputBuffers;
    public int skippedInputBuffers;
    public int renderedOutputBuffers;
    public int skippedOutputBuffers;

    public int droppedBuffers;
    public int droppedInputBuffers;
    public int maxConsecutiveDroppedBuffers;

    public int droppedToKeyframeEvents;

    /**
     * Sum in microseconds of every offset added, paired with videoFrameProcessingOffsetCount.
     */
    public long totalVideoFrameProcessingOffsetUs;

    public int videoFrameProcessingOffsetCount;

    /**
     * Each call adds one sample: offsets 200 and 300 leave the total at 500 and the count at 2.
     */
    public void addVideoFrameProcessingOffset(long totalOffsetUs) {
        addOffset(totalOffsetUs, 1);
    }

    private void addOffset(long totalOffsetUs, int startCount) {
        totalVideoFrameProcessingOffsetUs += totalOffsetUs;
        videoFrameProcessingOffsetCount += startCount;
    }

    @Override
    public String toString() {
        // formatInvariant keeps the output independent of the device locale; the argument order
        // must match the %s slots one for one.
        return Util.formatInvariant(
                "DecoderCounters {\n"
                        + " decoderInits=%s,\n decoderReleases=%s\n"
                        + " queuedInputBuffers=%s\n skippedInputBuffers=%s\n renderedOutputBuffers=%s\n"
                        + " skippedOutputBuffers=%s\n droppedBuffers=%s\n droppedInputBuffers=%s\n"
                        + " maxConsecutiveDroppedBuffers=%s\n droppedToKeyframeEvents=%s\n"
                        + " totalVideoFrameProcessingOffsetUs=%s\n videoFrameProcessingOffsetCount=%s\n}",
                decoderInits,
                decoderReleases,
                queuedInputBuffers,
                skippedInputBuffers,
                renderedOutputBuffers,
                skippedOutputBuffers,
                droppedBuffers,
                droppedInputBuffers,
                maxConsecutiveDroppedBuffers,
                droppedToKeyframeEvents,
                totalVideoFrameProcessingOffsetUs,
                videoFrameProcessingOffsetCount);
    }
}
