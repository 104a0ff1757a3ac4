/*
 * SLF4J factory that returns the shared no-op logger for every name, so all output is discarded.
 */
package o;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public class NopLoggerFactory implements ILoggerFactory {
    public Logger getLogger(String str) {
        return NOPLogger.NOP_LOGGER;
    }
}
