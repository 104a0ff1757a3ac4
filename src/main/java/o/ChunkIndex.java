/*
 * Holds parallel per-chunk arrays of offsets, sizes, timestamps and flags, and finds entries whose
 * flag bit 1 is set near a given time. The constructor requires all four arrays to have equal
 * length. It also ORs a fixed bit into the last entry's flags, which alters the caller's array.
 * seekMap, maxSize and durationUs are only stored.
 */
package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;

final class ChunkIndex {
    public final long[] offsets;
    public final int length;
    public final int[] sizes;
    public final SeekMap seekMap;
    public final int maxSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long durationUs;

    public ChunkIndex(SeekMap seekMap, long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] flags, long durationUs) {
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.seekMap = seekMap;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        if (flags.length > 0) {
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    public int previousSyncIndex(long timeUs) {
        // The floor search gives the last entry with a timestamp at or before timeUs, or -1. The
        // loop then steps back to the nearest flagged entry; e.g. timestamps {0,100,200} and flags
        // {1,0,0} at time 150 start at index 1 and return 0.
        for (int i = Util.binarySearchFloor(this.timestamps, timeUs, true, false); i >= 0; i--) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    public int nextSyncIndex(long timeUs) {
        // The ceil search gives the first entry at or after timeUs, then scans forward; it returns
        // -1 if no later entry is flagged.
        for (int i = Util.binarySearchCeil(this.timestamps, timeUs, true, false); i < this.timestamps.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
