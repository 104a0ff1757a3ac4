/*
 * Marker interface that adds nothing to LoggingLevelType and only narrows the type.
 */
package o;

public interface OrtLoggingLevel extends LoggingLevelType {
}
