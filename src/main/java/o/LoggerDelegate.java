/*
 * Adapts the client library's InternalLogger interface to SLF4J. Each error and warn call passes
 * its message, arguments or throwable unchanged to an SLF4J logger named after the given class.
 */
package o;

import com.hivemq.client.internal.logging.InternalLogger;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LoggerDelegate implements InternalLogger {
    private final Logger delegate;

    LoggerDelegate(Class<?> cls) {
        // The logger is looked up once here and reused for every later call on this instance.
        this.delegate = LoggerFactory.getLogger(cls);
    }

    @Override
    public void error(String str) {
        this.delegate.error(str);
    }

    @Override
    public void error(String str, Throwable th) {
        this.delegate.error(str, th);
    }

    @Override
    public void error(String str, Object obj) {
        this.delegate.error(str, obj);
    }

    @Override
    public void error(String str, Object obj, Object obj2) {
        this.delegate.error(str, obj, obj2);
    }

    @Override
    public void warn(String str) {
        this.delegate.warn(str);
    }

    @Override
    public void warn(String str, Object obj) {
        this.delegate.warn(str, obj);
    }

    @Override
    public void warn(String str, Object obj, Object obj2) {
        this.delegate.warn(str, obj, obj2);
    }
}
