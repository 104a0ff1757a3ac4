package o;

import io.netty.util.internal.logging.Log4JLogger;

import org.apache.log4j.Logger;

public class Log4jLoggerFactory extends getScaledMinimumFlingVelocity {
    /**
     * Shared instance; the public constructor is marked deprecated.
     */
    public static final getScaledMinimumFlingVelocity INSTANCE = new Log4jLoggerFactory();

    @Deprecated
    public Log4jLoggerFactory() {
    }

    @Override
    public getPreApi34MinimumFlingVelocityResId newInstance(String str) {
        return new Log4JLogger(Logger.getLogger(str));
    }
}
