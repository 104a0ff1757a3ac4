/*
 * Checks StreamCopier.copy with an input that records whether it was closed: 20000 bytes must come
 * out identical and the input must be closed, while the three-argument form with false leaves it
 * open.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class StreamCopierTest {
    static final class TrackedInput extends ByteArrayInputStream {
        /**
         * This is set by close, so the test can see whether copy closed the stream.
         */
        boolean closed;

        TrackedInput(byte[] data) {
            super(data);
        }

        @Override
        public void close() throws IOException {
            closed = true;
            super.close();
        }
    }

    @Test
    public void copiesEveryByteAndClosesTheInputUnlessAskedNotTo() throws IOException {
        byte[] data = new byte[20000];
        Arrays.fill(data, (byte) 7);
        // A different last byte makes a dropped or misplaced final chunk show up in the
        // comparison.
        data[19999] = 1;
        TrackedInput in = new TrackedInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamCopier.copy(in, out);
        assertArrayEquals(data, out.toByteArray());
        assertEquals(true, in.closed);

        TrackedInput kept = new TrackedInput(new byte[] {1, 2});
        StreamCopier.copy(kept, new ByteArrayOutputStream(), false);
        assertEquals(false, kept.closed);
    }
}
