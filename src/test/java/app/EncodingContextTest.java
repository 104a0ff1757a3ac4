/*
 * EncodingContext keeps a Latin-1 message exactly as given, and updateLookahead(3) picks a symbol
 * whose data capacity is 3. A character outside Latin-1 makes the constructor throw
 * IllegalArgumentException.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncodingContextTest {

    @Test
    public void keepsLatin1MessageAndLooksUpASymbolForTheCodewords() {
        EncodingContext context = new EncodingContext("AB\u00e9");
        assertEquals("AB\u00e9", context.getMessage());
        context.updateLookahead(3);
        assertEquals(3, context.getLookahead().getDataCapacity());
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsCharactersOutsideLatin1() {
        new EncodingContext("\u20ac");
    }
}
