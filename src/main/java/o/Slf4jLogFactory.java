/*
 * Netty InternalLoggerFactory backed by SLF4J. newInstance fetches the SLF4J logger for a name and
 * wraps it in Netty's adapter, choosing the location-aware adapter when the logger supports it.
 */
package o;

import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.LocationAwareSlf4JLogger;
import io.netty.util.internal.logging.Slf4JLogger;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.NOPLoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

public class Slf4jLogFactory extends InternalLoggerFactory {
    public static final InternalLoggerFactory INSTANCE = new Slf4jLogFactory();

    @Deprecated
    public Slf4jLogFactory() {
    }

    Slf4jLogFactory(boolean useNoOpLog) {
        // When SLF4J is bound to its no-op factory, this constructor throws NoClassDefFoundError
        // instead of producing loggers.
        if (LoggerFactory.getILoggerFactory() instanceof NOPLoggerFactory) {
            throw new NoClassDefFoundError("NOPLoggerFactory not supported");
        }
    }

    @Override
    public InternalLogger newInstance(String name) {
        return wrapLogger(LoggerFactory.getLogger(name));
    }

    static InternalLogger wrapLogger(Logger logger) {
        // LocationAwareSlf4JLogger is chosen only for LocationAwareLogger instances; any other
        // logger gets the plain Slf4JLogger wrapper.
        return logger instanceof LocationAwareLogger ? new LocationAwareSlf4JLogger((LocationAwareLogger) logger) : new Slf4JLogger(logger);
    }
}
