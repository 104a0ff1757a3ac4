/*
 * Jackson parser base that also flushes a ContentWriter whenever its buffers are flushed, reports
 * positions by row alone, and leaves its input source open on close. Loading the class reads
 * several parser feature masks and then runs JsonInit.initialize and JsonInit.configure, in that
 * order.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import com.fasterxml.jackson.core.base.ParserBase;
import com.fasterxml.jackson.core.io.IOContext;

public class TrackingJsonParser
    extends ParserBase
{
    protected final ContentWriter writer;

    static {
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        JsonInit.initialize();
        JsonInit.configure();
    }

    public TrackingJsonParser(IOContext ctxt, int parserFeatures, ContentWriter writer) {
        super(ctxt, parserFeatures);
        this.writer = writer;
    }

    @Override
    protected void flushBuffers() throws IOException {
        super.flushBuffers();
        // The writer is flushed after the inherited buffers, so its flush always follows the
        // parser's own.
        this.writer.flush();
    }
    @Override
    public JsonLocation getCurrentLocation() {
        // The -1 values mark the byte offset, char offset and column as unknown; only the row from
        // _currInputRow is reported.
        return new JsonLocation(_getSourceReference(),
                -1L, -1L, this._currInputRow, -1);
    }

    /**
     * Closing the parser leaves the underlying input open.
     */
    @Override
    protected void _closeInput() throws IOException {

    }
}
