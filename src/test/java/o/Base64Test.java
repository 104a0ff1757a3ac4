/*
 * Tests the Base64 class against java.util.Base64 for standard output, and checks url-safe mode,
 * padding and lenient decoding.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Base64Test {
    @Test
    public void encodesAndDecodesText() {
        byte[] data = "hello?".getBytes(StandardCharsets.UTF_8);
        String standard = Base64.encode(data, false);
        assertEquals(java.util.Base64.getEncoder().encodeToString(data), standard);
        assertArrayEquals(data, Base64.decode(standard));
    }

    @Test
    public void urlSafeDropsPaddingAndUsesDashAndUnderscore() {
        // The bytes FB FF encode to "+/8=" in the standard alphabet. Url-safe mode swaps + and /
        // for - and _ and drops the = padding, and decode accepts that unpadded form.
        byte[] data = {(byte) 0xFB, (byte) 0xFF};
        assertEquals("-_8", Base64.encode(data, true));
        assertEquals("+/8=", Base64.encode(data, false));
        assertArrayEquals(data, Base64.decode("-_8"));
    }

    @Test
    public void decodeSkipsInvalidCharsAndEmptyGivesNothing() {
        // The space and newline in the input are skipped, and the decoded result is still "ab".
        assertArrayEquals("ab".getBytes(StandardCharsets.UTF_8), Base64.decode("Y W\nI="));
        // Empty input gives an empty string and an empty array, not null.
        assertEquals("", Base64.encode(new byte[0], false));
        assertEquals(0, Base64.decode("").length);
    }
}
