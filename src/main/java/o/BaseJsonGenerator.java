/*
 * Base for Jackson generators that keeps a feature bitmask and a root write context. The context
 * carries a duplicate-name detector only when STRICT_DUPLICATE_DETECTION is set. Subclasses supply
 * flushBuffer, and decodeSurrogate joins a UTF-16 surrogate pair into one code point.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;
import com.fasterxml.jackson.core.json.JsonWriteContext;

import java.io.IOException;

public abstract class BaseJsonGenerator
    extends JsonGenerator
{
    static {
        Feature.WRITE_NUMBERS_AS_STRINGS.getMask();
        Feature.ESCAPE_NON_ASCII.getMask();
        Feature.STRICT_DUPLICATE_DETECTION.getMask();
    }

    protected int features;
    protected JsonWriteContext duplicateDetector;

    protected BaseJsonGenerator(int features) {
        this.features = features;
        // The detector is bound to this generator as its error source; with the feature off the
        // context gets null, and repeated field names go unchecked.
        this.duplicateDetector = JsonWriteContext.createRootContext(
                Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features) ?
                        DupDetector.rootDetector(this) : null);
        Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(features);
    }

    @Override
    public void close() throws IOException {
    }

    public final boolean isFeatureEnabled(Feature f) {
        return (features & f.getMask()) != 0;
    }

    public JsonStreamContext getWriteContext() { return duplicateDetector; }

    protected abstract void flushBuffer();

    /**
     * Combines a high and a low surrogate into a single code point.
     */
    protected final int decodeSurrogate(int surr1, int surr2) throws IOException
    {
        // The second char must be a low surrogate
        if (surr2 < 0xDC00 || surr2 > 0xDFFF) {
            String msg = "Incomplete surrogate pair: first char 0x"+Integer.toHexString(surr1)+", second 0x"+Integer.toHexString(surr2);
            // _reportError throws, so an invalid pair never reaches the formula below.
            _reportError(msg);
        }
        // Example: 0xD83D and 0xDE00 give 0x10000 + (0x3D << 10) + 0x200 = 0x1F600. Only the
        // second char is range-checked, so callers must pass a high surrogate first.
        return 0x10000 + ((surr1 - 0xD800) << 10) + (surr2 - 0xDC00);
    }
}
