package o;

import com.facebook.common.logging.LoggingDelegate;

/**
 * Subtype of LoggingDelegate that adds no members.
 */
public interface LogLevel extends LoggingDelegate {
}
