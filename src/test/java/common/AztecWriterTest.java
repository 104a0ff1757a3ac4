/*
 * Checks that AztecWriter encodes text as an Aztec symbol and scales it by one whole-number factor
 * for both axes, centred in the requested size. It also checks that the writer reads the layer
 * hint from its text form and refuses other barcode formats. A 0x0 request returns the bare symbol
 * at one module per pixel.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

public class AztecWriterTest {

    @Test
    public void writesTheEncodedSymbolScaledAndCentred() throws Exception {
        BitMatrix small = new AztecWriter().encode("ticket-42", BarcodeFormat.AZTEC, 0, 0);
        int side = small.getWidth();
        // The width allows a factor of 3 but the height only 2 once the symbol is wider than 4
        // modules, so the smaller factor is used for both axes.
        BitMatrix big = new AztecWriter().encode("ticket-42", BarcodeFormat.AZTEC, side * 3 + 10, side * 2 + 4);
        assertEquals(side * 3 + 10, big.getWidth());
        // One whole-pixel scale for both axes (2 here), centred: left (s+10)/2, top 2.
        int left = (side + 10) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                assertEquals(small.get(x, y), big.get(left + 2 * x, 2 + 2 * y));
            }
        }
        assertFalse(big.get(0, 0));
        // Without hints the output equals Encoder.encode on the ISO-8859-1 bytes, with a minimum
        // error-correction percent of 33 and 0 for an automatic layer count.
        assertEquals(Encoder.encode("ticket-42".getBytes(StandardCharsets.ISO_8859_1), 33, 0).getMatrix(), small);
    }

    @Test
    public void readsItsHintsAsText() throws Exception {
        BitMatrix plain = new AztecWriter().encode("x", BarcodeFormat.AZTEC, 0, 0, null);
        BitMatrix layered = new AztecWriter().encode("x", BarcodeFormat.AZTEC, 0, 0,
                Collections.singletonMap(EncodeHintType.AZTEC_LAYERS, "4"));
        // The layer count given as the string "4" is parsed, forcing a larger symbol than the
        // automatic choice for one character.
        assertTrue(layered.getWidth() > plain.getWidth());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesOtherFormats() throws Exception {
        new AztecWriter().encode("x", BarcodeFormat.QR_CODE, 10, 10, null);
    }
}
