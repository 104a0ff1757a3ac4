/*
 * Jackson parser base that reads JSON characters from a Reader into a char buffer and tracks
 * position for location reporting. One constructor takes a buffer and range from the caller, plus
 * a flag saying whether that buffer may go back to the IOContext. The other borrows a token buffer
 * from the IOContext and always returns it. Closing input closes the Reader only when the context
 * manages it or AUTO_CLOSE_SOURCE is enabled. Releasing buffers releases the name canonicalizer
 * and, when allowed, returns the char buffer.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.base.ParserBase;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.sym.CharsToNameCanonicalizer;

import java.io.IOException;
import java.io.Reader;

public class ReaderJsonParser extends ParserBase {
    protected char[] charBuffer;
    protected final CharsToNameCanonicalizer bufferRecycler;
    protected Reader reader;
    protected boolean releaseBuffers;

    static {
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharTypes.getInputCodeLatin1();
    }

    public ReaderJsonParser(IOContext ctxt, int parserFeatures, Reader r, CharsToNameCanonicalizer br, char[] inputBuffer, int start, int end, boolean bufferRecyclable) {
        super(ctxt, parserFeatures);
        this.reader = r;
        this.charBuffer = inputBuffer;
        // Parsing starts at start and stops before end, so only that slice of the supplied buffer
        // counts as pending input.
        this._inputPtr = start;
        this._inputEnd = end;
        this.bufferRecycler = br;
        br.hashSeed();
        this.releaseBuffers = bufferRecyclable;
    }

    public ReaderJsonParser(IOContext ctxt, int parserFeatures, Reader r, CharsToNameCanonicalizer br) {
        super(ctxt, parserFeatures);
        this.reader = r;
        this.charBuffer = ctxt.allocTokenBuffer();
        // With both pointers at 0 the buffer starts empty and has to be filled from the Reader
        // before any character is read.
        this._inputPtr = 0;
        this._inputEnd = 0;
        this.bufferRecycler = br;
        br.hashSeed();
        this.releaseBuffers = true;
    }

    @Override // o.ParserBase
    public JsonLocation currentLocation() {
        // Columns are 1-based: a row start of 10 and a pointer of 14 give column 5. The character
        // offset adds the characters consumed from earlier buffer loads, and -1 marks the byte
        // offset as unknown because the input is characters.
        int column = this._inputPtr - this._currInputRowStart + 1;
        long totalChars = this._currInputProcessed + this._inputPtr;
        Object sourceRef = _getSourceReference();
        int row = this._currInputRow;
        return new JsonLocation(sourceRef, -1L, totalChars, row, column);
    }

    @Override // o.ParserBase
    protected void _closeInput() throws IOException {
        Reader r = this.reader;
        if (r != null) {
            if (this._ioContext.isResourceManaged() || isEnabled(JsonParser.Feature.AUTO_CLOSE_SOURCE)) {
                r.close();
            }
            // The field is cleared whether or not the Reader was closed, so a second call does
            // nothing.
            this.reader = null;
        }
    }

    @Override // o.ParserBase
    protected void _releaseBuffers() throws IOException {
        super._releaseBuffers();
        this.bufferRecycler.release();
        char[] buf = this.charBuffer;
        // Only a recyclable buffer goes back to the IOContext; the field is nulled first so the
        // same buffer cannot be handed back twice.
        if (buf != null && this.releaseBuffers) {
            this.charBuffer = null;
            this._ioContext.releaseTokenBuffer(buf);
        }
    }
}
