package o;

import io.netty.util.internal.logging.LocationAwareSlf4JLogger;
import io.netty.util.internal.logging.Slf4JLogger;

public class Slf4jLogFactory extends InternalLogFactory {
    public static final InternalLogFactory INSTANCE = new Slf4jLogFactory();

    @Deprecated
    public Slf4jLogFactory() {
    }

    /**
     * Throws NoClassDefFoundError, the error a missing class raises, when the no-op factory is
     * bound. The boolean is not read.
     */
    Slf4jLogFactory(boolean useNoOpLog) {
        if (LoggerRegistry.getFactory() instanceof NoOpLoggerFactory) {
            throw new NoClassDefFoundError("NOPLoggerFactory not supported");
        }
    }

    @Override
    public InternalLog newInstance(String name) {
        return wrapLogger(LoggerRegistry.getLogger(name));
    }

    static InternalLog wrapLogger(BackendLogger logger) {
        // Location-aware backends get the wrapper that can report caller location; all others get
        // the plain one.
        return logger instanceof LocationAwareBackendLogger ? new LocationAwareSlf4JLogger((LocationAwareBackendLogger) logger) : new Slf4JLogger(logger);
    }
}
