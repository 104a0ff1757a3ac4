/*
 * Parses a text-emphasis description into three integer fields and checks the results for
 * mixed-case tokens in any order, for the none token, and for blank input.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextEmphasisTest {
    @Test
    public void tokensAreMatchedWithoutCaseAndInAnyOrder() {
        // Leading, trailing and doubled spaces are ignored, and token case does not matter.
        TextEmphasis emphasis = TextEmphasis.fromString("  after OPEN Sesame ");
        assertEquals(3, emphasis.mode);
        assertEquals(2, emphasis.style);
        assertEquals(2, emphasis.position);
    }

    @Test
    public void noneOverridesShapeAndMissingPositionIsOutside() {
        TextEmphasis emphasis = TextEmphasis.fromString("dot none");
        assertEquals(0, emphasis.mode);
        assertEquals(0, emphasis.style);
        // No position token was given, so position takes -2.
        assertEquals(-2, emphasis.position);
        // A string of only spaces yields null rather than an emphasis object.
        assertNull(TextEmphasis.fromString("   "));
    }
}
