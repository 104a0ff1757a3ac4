/*
 * Encodes characters from a restricted set into values 0 to 39 and emits them in groups of three.
 * The set is CR, space, '*', '>', digits and capitals. Encoding stops when input ends or when the
 * look-ahead prefers another mode after a full group. finish then handles any partial group and
 * the switch out of this mode.
 */
package o;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

final class X12Encoder extends LABToXYZ {

    @Override
    public void encode(blendLAB context) {
        StringBuilder buf = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;

            encodeChar(c, buf);

            // Each complete group of three values is written out as one chunk.
            if (buf.length() % 3 == 0) {
                encodeChunk(context, buf);
                if (HighLevelEncoder.lookAheadTest(context.getMessage(), context.pos, getChunkSize()) != getChunkSize()) {
                    // The look-ahead prefers another mode: switch back to mode 0 and stop here.
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        finish(context, buf);
    }

    @Override
    int encodeChar(char c, StringBuilder buf) {
        if (c == 0x0D) {
            buf.append((char) 0);
        } else if (c == ' ') {
            buf.append((char) 3);
        } else if (c == '*') {
            buf.append((char) 1);
        } else if (c == '>') {
            buf.append((char) 2);
        } else if (c >= '0' && c <= '9') {
            // Digits map to 4 through 13 and capitals to 14 through 39, so 'C' becomes 16.
            buf.append((char) (c - '0' + 4));
        } else if (c >= 'A' && c <= 'Z') {
            buf.append((char) (c - 'A' + 14));
        } else {
            HighLevelEncoder.illegalCharacter(c);
        }
        return 1;
    }

    @Override
    public int getChunkSize() {
        return 3;
    }

    @Override
    void finish(blendLAB context, StringBuilder buf) {
        context.updateSymbolInfo();
        int capacity = context.getSymbolInfo().getDataCapacity();
        int available = capacity - context.getCodewordCount();
        int chunkSize = buf.length();
        // Steps back over the values left in buf, so those characters are encoded again by the
        // next mode; two leftover values move pos back by two.
        context.pos -= chunkSize;
        // The 0xfe codeword is written unless remaining characters and free codewords are both 0
        // or both 1.
        if (context.getRemainingCharacters() > 1 || available > 1
                || context.getRemainingCharacters() != available) {
            context.writeCodeword((char) 0xfe);
        }
        if (context.getNewEncoding() < 0) {
            context.signalEncoderChange(0);
        }
    }
}
