package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.Reader;

public class ReaderJsonParser extends JsonParserBase {
    protected char[] charBuffer;
    protected final BufferPool bufferRecycler;
    protected Reader reader;
    protected boolean releaseBuffers;

    static {
        // These calls only touch each feature's mask; their results are discarded.
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharTables.initialize();
    }

    public ReaderJsonParser(IoContext ctxt, int parserFeatures, Reader r, BufferPool br, char[] inputBuffer, int start, int end, boolean bufferRecyclable) {
        super(ctxt, parserFeatures);
        this.reader = r;
        this.charBuffer = inputBuffer;
        this.inputPtr = start;
        this.inputEnd = end;
        this.bufferRecycler = br;
        // Every constructor acquires the pool once, and releaseResources releases it once.
        br.acquire();
        // When false, the caller keeps ownership of inputBuffer and it is never returned to the
        // context.
        this.releaseBuffers = bufferRecyclable;
    }

    public ReaderJsonParser(IoContext ctxt, int parserFeatures, Reader r, BufferPool br) {
        super(ctxt, parserFeatures);
        this.reader = r;
        this.charBuffer = ctxt.allocCharBuffer();
        this.inputPtr = 0;
        this.inputEnd = 0;
        this.bufferRecycler = br;
        br.acquire();
        this.releaseBuffers = true;
    }

    @Override // o.JsonParserBase
    public JsonLocation currentLocation() {
        // Columns are 1-based: pointer 10 with row start 4 gives column 7.
        int column = this.inputPtr - this.currentInputRowStart + 1;
        long totalChars = this.processedInputChars + this.inputPtr;
        Object sourceRef = getSourceReference();
        int row = this.currentInputRow;
        // Byte offset is unknown for character input, so -1 is reported.
        return new JsonLocation(sourceRef, -1L, totalChars, row, column);
    }

    @Override // o.JsonParserBase
    protected void closeInput() throws IOException {
        Reader r = this.reader;
        if (r != null) {
            // The reader is closed only if the context owns it or auto-close is on, but the
            // reference is dropped either way.
            if (this.ioContext.isResourceManaged() || isEnabled(JsonParser.Feature.AUTO_CLOSE_SOURCE)) {
                r.close();
            }
            this.reader = null;
        }
    }

    @Override // o.JsonParserBase
    protected void releaseResources() throws IOException {
        super.releaseResources();
        this.bufferRecycler.release();
        char[] buf = this.charBuffer;
        // Nulling the field before handing it back keeps a second call from releasing the same
        // buffer twice.
        if (buf != null && this.releaseBuffers) {
            this.charBuffer = null;
            this.ioContext.releaseCharBuffer(buf);
        }
    }
}
