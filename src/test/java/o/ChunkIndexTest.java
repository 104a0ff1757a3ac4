/*
 * Checks the sync-chunk searches and array-length validation of ChunkIndex, over four equally
 * sized chunks where only the first and third start with a sync sample.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChunkIndexTest {
    private static ChunkIndex index() {
        // Chunks at 0, 10, 20, 30 us; only the first and the third start with a sync sample.
        return new ChunkIndex(null, new long[] {0, 100, 200, 300}, new int[] {100, 100, 100, 100},
                100, new long[] {0, 10, 20, 30}, new int[] {1, 0, 1, 0}, 40);
    }

    @Test
    public void findsTheSyncChunksAroundATime() {
        ChunkIndex index = index();
        // At 15 the last sync chunk at or before is chunk 0, because chunk 2 starts at 20; at
        // exactly 20 it is chunk 2, so a chunk's own start time counts.
        assertEquals(0, index.previousSyncIndex(15));
        assertEquals(2, index.previousSyncIndex(20));
        assertEquals(2, index.nextSyncIndex(15));
        // No sync chunk starts at or after 25, so the search returns -1.
        assertEquals(-1, index.nextSyncIndex(25));
        assertEquals(4, index.length);
    }

    @Test
    public void marksTheLastChunkAndRejectsArraysOfOtherLengths() {
        // The test expects this value in the flags of the last entry only.
        assertEquals(536870912, index().flags[3]);
        // A two-element array passed beside one-element arrays is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ChunkIndex(null, new long[] {0},
                new int[] {1, 2}, 2, new long[] {0}, new int[] {1}, 1));
    }
}
