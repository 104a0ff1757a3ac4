/*
 * Encodes a string as an Aztec barcode and scales it into a bit matrix at least as large as
 * requested. The public encode overloads read the character set, error-correction percentage and
 * layer count from optional hints. The private encode checks the format, turns the text into bytes
 * and runs the ZXing Aztec encoder. renderToMatrix enlarges the encoder's module grid by a
 * whole-number factor and centres it. Only BarcodeFormat.AZTEC is accepted.
 */
package common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {
    /**
     * Output is never smaller than the symbol, because each side is the larger of the request and
     * the input. The scale is the largest whole factor that fits both sides, and the leftover
     * pixels are split into padding. Example: a 21x21 symbol into 100x80 gives multiple min(4, 3)
     * = 3, left padding (100 - 63) / 2 = 18 and top padding (80 - 63) / 2 = 8. A request smaller
     * than 21 gives scale 1 and no padding.
     */
    private static BitMatrix renderToMatrix(AztecCode symbol, int width, int height) {
        BitMatrix input = symbol.getMatrix();
        if (input != null) {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            int outputWidth = Math.max(width, inputWidth);
            int outputHeight = Math.max(height, inputHeight);
            int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
            int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
            int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
            BitMatrix colorUtils = new BitMatrix(outputWidth, outputHeight);
            int outputY = topPadding;
            for (int inputY = 0; inputY < inputHeight; inputY++) {
                int outputX = leftPadding;
                for (int inputX = 0; inputX < inputWidth; inputX++) {
                    if (input.get(inputX, inputY)) {
                        // Each dark input module becomes a filled multiple-by-multiple square at
                        // the current output position.
                        colorUtils.setRegion(outputX, outputY, multiple, multiple);
                    }
                    outputX += multiple;
                }
                outputY += multiple;
            }
            return colorUtils;
        }
        // Reached only when the encoded symbol has no matrix.
        throw new IllegalStateException();
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) {
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) {
        // Without hints the defaults are ISO-8859-1 text, 33 percent error correction and 0
        // layers.
        Charset charset = StandardCharsets.ISO_8859_1;
        int errorCorrection = 33;
        int layers = 0;
        if (hints != null) {
            EncodeHintType encodeHintType = EncodeHintType.CHARACTER_SET;
            if (hints.containsKey(encodeHintType)) {
                // Hint values are read through toString, so a Charset object and a charset name
                // both work. An unknown name makes Charset.forName throw, and a non-numeric
                // error-correction or layer hint makes Integer.parseInt throw.
                charset = Charset.forName(hints.get(encodeHintType).toString());
            }
            EncodeHintType encodeHintType2 = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(encodeHintType2)) {
                errorCorrection = Integer.parseInt(hints.get(encodeHintType2).toString());
            }
            EncodeHintType encodeHintType3 = EncodeHintType.AZTEC_LAYERS;
            if (hints.containsKey(encodeHintType3)) {
                layers = Integer.parseInt(hints.get(encodeHintType3).toString());
            }
        }
        return encode(contents, barcodeFormat, width, height, charset, errorCorrection, layers);
    }

    private static BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Charset charset, int errorCorrection, int layers) {
        if (barcodeFormat == BarcodeFormat.AZTEC) {
            return renderToMatrix(Encoder.encode(contents.getBytes(charset), errorCorrection, layers), width, height);
        }
        throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(barcodeFormat)));
    }
}
