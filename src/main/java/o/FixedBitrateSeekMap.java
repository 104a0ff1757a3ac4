/*
 * Seek map for a constant-bitrate stream, where time and byte offset convert linearly. The
 * constructor takes its first argument as the end byte offset and derives the data size and total
 * duration from it; -1 there means the length is unknown. getSeekPoints snaps a target time down
 * to a whole frame and may pair it with the next frame's point.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public class FixedBitrateSeekMap implements SeekMap {
    private final int bitrate;
    private final long dataSize;
    private final long durationUs;
    private final int frameDurationUs;
    private final boolean isVbr;
    private final long startTimeUs;
    private final long totalDurationUs;

    public FixedBitrateSeekMap(long durationUs, long startTimeUs, int bitrate, int frameDurationUs, boolean isVbr) {
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
        // A -1 frame value becomes 1, so alignment then works per byte.
        if (frameDurationUs == -1) {
            frameDurationUs = 1;
        }
        this.frameDurationUs = frameDurationUs;
        this.bitrate = bitrate;
        this.isVbr = isVbr;
        if (durationUs == -1) {
            this.dataSize = -1;
            this.totalDurationUs = C.TIME_UNSET;
            return;
        }
        this.dataSize = durationUs - startTimeUs;
        this.totalDurationUs = bytesToDurationUs(durationUs, startTimeUs, bitrate);
    }

    @Override
    public boolean isSeekable() {
        // The map is seekable when the size is known, or when the flag is set even though the size
        // is unknown.
        return this.dataSize != -1 || this.isVbr;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // With neither a size nor the flag, only the data start at time 0 is offered.
        if (this.dataSize == -1 && !this.isVbr) {
            return new SeekMap.SeekPoints(new SeekPoint(0, this.startTimeUs));
        }
        long alignedPosition = getAlignedPosition(timeUs);
        long seekTimeUs = bytesToTimeUs(alignedPosition);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, alignedPosition);
        // One point is enough when the size is unknown or the aligned point already reaches the
        // target; otherwise the next frame's point gives an upper bound.
        if (this.dataSize == -1 || seekTimeUs >= timeUs) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        long nextPosition = ((long) this.frameDurationUs) + alignedPosition;
        if (nextPosition >= this.durationUs) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(bytesToTimeUs(nextPosition), nextPosition));
    }

    @Override
    public long getDurationUs() {
        return this.totalDurationUs;
    }

    public long bytesToTimeUs(long position) {
        return bytesToDurationUs(position, this.startTimeUs, this.bitrate);
    }

    private static long bytesToDurationUs(long position, long startPosition, int bitrate) {
        // With bitrate 128000 and 16000 bytes past the start: 16000*8*1000000/128000 = 1000000 µs.
        // Offsets before the start count as 0.
        return ((Math.max(0L, position - startPosition) * 8) * 1000000) / ((long) bitrate);
    }

    // Maps a time to a byte position rounded down to a whole frame and kept inside the data.
    private long getAlignedPosition(long timeUs) {
        int frameSize = this.frameDurationUs;
        long scaled = timeUs * ((long) this.bitrate);
        long divisor = 8000000;
        // With timeUs 1000000, bitrate 128000 and frame 417: 128000000000/8000000 = 16000 bytes,
        // 16000/417 = 38 whole frames, so the position is 15846.
        long frameCount = (scaled / divisor) / ((long) frameSize);
        long position = ((long) frameSize) * frameCount;
        long size = this.dataSize;
        if (size != -1) {
            // The clamp makes the last point start one full frame before the end of the data.
            position = Math.min(position, size - ((long) frameSize));
        }
        // The max with 0 covers data smaller than one frame, then the start offset is added back.
        return Math.max(position, 0) + this.startTimeUs;
    }
}
