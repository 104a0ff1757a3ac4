/*
 * Checks that BitReader hands out bits least significant first and carries on across byte
 * boundaries, that it tracks its bit position, and that it refuses to skip past the end of its
 * data.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitReaderTest {
    @Test
    public void readsBitsLowestFirstAcrossBytes() {
        BitReader reader = new BitReader(new byte[] {(byte) 0xA5, 0x03});
        // 0xA5 is 10100101, so its bit 0 reads as true and its bit 1 as false.
        assertTrue(reader.readBoolean());
        assertFalse(reader.readBoolean());
        // the remaining 6 bits of 0xA5 (101001) then the two low bits of 0x03 (11)
        assertEquals(0b11101001, reader.readBits(8));
        // Two single bits plus eight more gives a position of 10.
        assertEquals(10, reader.getBitPosition());
    }

    @Test(expected = IllegalStateException.class)
    public void skippingPastTheEndFails() {
        // One byte holds only 8 bits, so skipping 9 overruns it.
        new BitReader(new byte[] {1}).skipBits(9);
    }
}
