/*
 * Checks that Api26Impl encodes bytes as standard padded Base64 text and decodes its own output
 * back to the same bytes.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Api26ImplTest {
    @Test
    public void encodesBytesAsBase64TextAndDecodesThemBack() {
        Api26Impl codec = new Api26Impl();
        byte[] bytes = {1, 2, 3, (byte) 0xFF};
        String text = codec.encode(bytes);
        assertEquals("AQID/w==", text);
        assertArrayEquals(bytes, codec.decode(text));
    }
}
