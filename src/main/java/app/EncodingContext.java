/*
 * Holds the state of one encoding run: the message reduced to ISO-8859-1 chars, the read position
 * that mode encoders advance directly, the codeword buffer, a pending mode switch, and the shape
 * and size limits for symbol lookup. hasMore and getRemaining measure against the message length
 * minus padCount, so trailing characters can be kept out of the data.
 */
package app;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

final class EncodingContext {

    private final StringBuilder codewords;

    private final String message;
    private int newEncoding;
    private SymbolShapeHint shapeHint;
    private Dimension minSize;
    private Dimension maxSize;
    private int padCount;
    int position;
    private SymbolInfo lookahead;

    EncodingContext(String msg) {
        byte[] e ;

            e = msg.getBytes(StandardCharsets.ISO_8859_1);

        StringBuilder sb = new StringBuilder(e.length);
        for (int i = 0, length = e.length; i < length; i++) {
            char c = (char) (e[i] & 0xff);
            // getBytes turns unmappable characters into '?', so a '?' from anything else marks
            // input outside ISO-8859-1; e.g. 'é' passes as 233, while '€' throws.
            if (c == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();
        shapeHint = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(msg.length());
        // -1 means no mode switch is requested.
        newEncoding = -1;
    }

    public void setShapeHint(SymbolShapeHint shapeHint) {
        this.shapeHint = shapeHint;
    }

    public void setSizes(Dimension minSize, Dimension maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public String getMessage() {
        return message;
    }

    public void setPadCount(int count) {
        this.padCount = count;
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public StringBuilder getCodewords() {
        return codewords;
    }

    public void appendCodewords(String codewords) {
        this.codewords.append(codewords);
    }

    public void appendCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public int getNewEncoding() {
        return newEncoding;
    }

    public void setNewEncoding(int newEncoding) {
        this.newEncoding = newEncoding;
    }

    public void resetNewEncoding() {
        this.newEncoding = -1;
    }

    public boolean hasMore() {
        return position < getDataLength();
    }

    private int getDataLength() {
        return message.length() - padCount;
    }

    public int getRemaining() {
        return getDataLength() - position;
    }

    public SymbolInfo getLookahead() {
        return lookahead;
    }

    public void updateLookahead() {
        updateLookahead(getCodewordCount());
    }

    public void updateLookahead(int minCodewordCount) {
        // The symbol is replaced only when absent or too small, so it never shrinks until
        // resetLookahead; the true argument makes ZXing's lookup throw when nothing fits.
        if (lookahead == null || minCodewordCount > lookahead.getDataCapacity()) {
            lookahead = SymbolInfo.lookup(minCodewordCount, shapeHint, minSize, maxSize, true);
        }
    }

    public void resetLookahead() {
        lookahead = null;
    }

}
