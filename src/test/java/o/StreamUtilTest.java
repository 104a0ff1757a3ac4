/*
 * Tests StreamUtil's read helpers over a media3 DefaultExtractorInput whose source returns at most
 * two bytes per call, so each helper must loop over short reads. readFully returns how many bytes
 * it got, and the try forms return false at end of input. The or-EOF form throws EOFException
 * unless end of input is allowed.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;
import java.io.EOFException;
import java.util.Arrays;
import org.junit.Test;

public class StreamUtilTest {
    /** An input over the bytes that hands out at most two bytes per read, as a slow stream does. */
    private static ExtractorInput input(byte... data) {
        int[] position = {0};
        return new DefaultExtractorInput((buffer, offset, length) -> {
            if (position[0] == data.length) {
                return C.RESULT_END_OF_INPUT;
            }
            // The source gives two bytes at most and never reads past the data, so five bytes come
            // as 2, 2 and 1.
            int count = Math.min(Math.min(length, 2), data.length - position[0]);
            System.arraycopy(data, position[0], buffer, offset, count);
            position[0] += count;
            return count;
        }, 0, data.length);
    }

    @Test
    public void readFullyGathersShortReadsAndStopsAtTheEnd() throws Exception {
        byte[] buffer = new byte[8];
        // Asking for 7 bytes at offset 1 when only 5 are available returns 5 and fills indexes 1
        // to 5, leaving the rest zero.
        assertEquals(5, StreamUtil.readFully(input((byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5), buffer, 1, 7));
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 5, 0, 0}, buffer);
    }

    @Test
    public void theTryReadsAnswerFalseAtTheEndOfInput() throws Exception {
        ExtractorInput input = input((byte) 7, (byte) 8, (byte) 9);
        byte[] buffer = new byte[2];
        assertTrue(StreamUtil.tryReadFully(input, buffer, 0, 2));
        assertArrayEquals(new byte[] {7, 8}, buffer);
        // Only one byte is left after the first two, so skipping four fails.
        assertFalse(StreamUtil.trySkipFully(input, 4));
        assertFalse(StreamUtil.tryReadFullyOrEof(input((byte) 1), new byte[4], 0, 4, true));
    }

    @Test(expected = EOFException.class)
    public void anEndOfInputThatIsNotAllowedIsThrown() throws Exception {
        StreamUtil.tryReadFullyOrEof(input((byte) 1), new byte[4], 0, 4, false);
    }
}
