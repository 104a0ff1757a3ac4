/*
 * Checks AssFormatIndices.parse on the Format line of an ASS subtitle section. It records the
 * column positions of Start, End, Style and Text, matched without regard to case, and the number
 * of columns.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssFormatIndicesTest {
    @Test
    public void findsColumnsWhateverTheirCase() {
        // Columns count from 0, so Layer is 0 and START is 1; fieldCount is the five names listed.
        AssFormatIndices format = AssFormatIndices.parse("Format: Layer, START, End, Style, Text");
        assertEquals(1, format.startIndex);
        assertEquals(2, format.endIndex);
        assertEquals(3, format.styleIndex);
        assertEquals(4, format.textIndex);
        assertEquals(5, format.fieldCount);
    }

    @Test
    public void needsStartEndAndTextAndTheFormatPrefix() {
        // A line with no Text column gives null, while a missing Style only leaves styleIndex at
        // -1.
        assertNull(AssFormatIndices.parse("Format: Start, End, Style"));
        assertEquals(-1, AssFormatIndices.parse("Format: Start, End, Text").styleIndex);
        try {
            // A line that doesn't begin with "Format:" is refused with IllegalArgumentException
            // rather than a null.
            AssFormatIndices.parse("Dialogue: Start, End, Text");
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
