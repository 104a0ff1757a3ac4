/*
 * Picks a logger per class: a LoggerDelegate when org.slf4j.Logger can be loaded, otherwise the
 * shared getParams.Instrument. The check runs once, at class load.
 */
package o;

import com.hivemq.client.internal.logging.InternalLogger;
import com.hivemq.client.internal.util.ClassUtil;
public final class LoggerProvider {
    private static final boolean SLF4J_PRESENT = ClassUtil.isAvailable("org.slf4j.Logger");

    public static InternalLogger getLogger(Class<?> cls) {
        return SLF4J_PRESENT ? new LoggerDelegate(cls) : getParams.Instrument;
    }
}
