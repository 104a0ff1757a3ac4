/*
 * Tests BasicByteBuffer as a window over another ByteSequence. The backing sequence wraps the
 * eight bytes 0 to 7, and its slices are further BasicByteBuffers. The window from 2 to 7 maps
 * index i to backing index i + 2, and a nested slice adds its offset to the window's offset.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasicByteBufferTest {
    private static final byte[] BYTES = {0, 1, 2, 3, 4, 5, 6, 7};

    @Test
    public void slicesMapIndicesOntoTheBackingSequenceAndCheckBounds() {
        ByteSequence backing = new ByteSequence() {
            public int size() { return BYTES.length; }
            public byte get(int index) { return BYTES[index]; }
            public byte[] toByteArray(int from, int to) { return Arrays.copyOfRange(BYTES, from, to); }
            public ByteSequence slice(int from, int to) { return new BasicByteBuffer(this, from, to); }
            public java.util.Iterator<Byte> iterator() { return ByteSequence.Companion.iterator(this); }
        };
        // from is inclusive and to is exclusive, so the window holds 7 - 2 = 5 bytes, with the
        // values 2 to 6.
        ByteSequence window = new BasicByteBuffer(backing, 2, 7);
        assertEquals(5, window.size());
        assertEquals(2, window.get(0));
        // Window indices 1 up to 3 are backing indices 3 and 4.
        assertArrayEquals(new byte[] {3, 4}, window.toByteArray(1, 3));
        ByteSequence inner = window.slice(1, 4);
        // slice(1, 4) on the window covers backing indices 2 + 1 = 3 up to 2 + 4 = 6, so it equals
        // a buffer built directly on the backing from 3 to 6.
        assertEquals(new BasicByteBuffer(backing, 3, 6), inner);
        List<Byte> walked = new ArrayList<>();
        for (byte b : inner) walked.add(b);
        assertEquals(Arrays.asList((byte) 3, (byte) 4, (byte) 5), walked);

        // An end of 6 is past the window size of 5, and a start greater than the end is refused.
        // Both throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> window.toByteArray(0, 6));
        assertThrows(IllegalArgumentException.class, () -> window.slice(3, 2));
    }
}
