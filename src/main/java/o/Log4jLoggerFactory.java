/*
 * Plugs log4j into Netty's logging: each newInstance call wraps the log4j Logger for the given
 * name in a Log4JLogger. INSTANCE is a shared factory created when the class loads, and the public
 * constructor is marked deprecated.
 */
package o;

import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.Log4JLogger;

import org.apache.log4j.Logger;

public class Log4jLoggerFactory extends InternalLoggerFactory {
    public static final InternalLoggerFactory INSTANCE = new Log4jLoggerFactory();

    @Deprecated
    public Log4jLoggerFactory() {
    }

    @Override
    public InternalLogger newInstance(String str) {
        return new Log4JLogger(Logger.getLogger(str));
    }
}
