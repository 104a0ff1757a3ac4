package o;

import org.slf4j.helpers.NOPLogger;

/**
 * Returns the shared no-op logger whatever name is given.
 */
public class NopLoggerFactory implements MetadataListReader$ByteBufferReader {
    public toUnsignedInt valueOf(String str) {
        return NOPLogger.NOP_LOGGER;
    }
}
