package o;

import com.facebook.common.logging.LoggingDelegate;

/**
 * Adds no members to LoggingDelegate; it serves as a distinct type.
 */
public interface LogSink extends LoggingDelegate {
}
